/*
 * Hands out route serializers by index when invoked as a no-argument Kotlin function, covering
 * e-bill, easy plan, elite upgrade, home tab, loan, migration, my family and Noor Hajj route types
 * in that order. Each instance keeps one index, so repeated invocations return the serializer for
 * the same type.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes;

import kotlin.jvm.functions.Function0;

// Shared lambda body; the index selects which value is created.
public final class EBillToNoorRouteSupplier implements Function0 {

    /**
     * Values 0 to 28 have distinct cases; any other value, negative or larger, falls into the
     * default and yields the Noor Hajj serializer. For example index 13 gives the Discover
     * serializer nested in HomeTabRoute, and index 40 gives the same result as index 29.
     */
    public final int index;

    public EBillToNoorRouteSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The result is typed Object, so a caller must know which index it built with in order to
        // cast it.
        switch (index) {
            case 0:
                return EBillRoute.BillingAddressRoute.serializer();
            case 1:
                return EBillRoute.EBillLandingRoute.serializer();
            case 2:
                return EBillRoute.EmailSubscriptionRoute.serializer();
            case 3:
                return EBillRoute.ViewBillsRoute.serializer();
            case 4:
                // Graph types sit next to their route types, so index 4 gives the EasyPlanGraph
                // serializer while index 5 gives the EasyPlanRoute one.
                return EasyPlanGraph.serializer();
            case 5:
                return EasyPlanRoute.serializer();
            case 6:
                return EasyPlanRoute.EasyPlanBuyRoute.serializer();
            case 7:
                return EasyPlanRoute.EasyPlanGiftRoute.serializer();
            case 8:
                return EasyPlanRoute.PurchaseDetailsLandingRoute.serializer();
            case 9:
                return EasyPlanRoute.TermsAndConditionRoutes.serializer();
            case 10:
                return EliteRoutes.EliteUpgradeSuccessRoute.serializer();
            case 11:
                return HomeTabGraph.serializer();
            case 12:
                return HomeTabRoute.serializer();
            case 13:
                return HomeTabRoute.Discover.serializer();
            case 14:
                return HomeTabRoute.Discover.NamazTimingSection.serializer();
            case 15:
                return HomeTabRoute.Discover.NewsSection.serializer();
            case 16:
                return HomeTabRoute.HomeLanding.serializer();
            case 17:
                return HomeTabRoute.Shop.serializer();
            case 18:
                return HomeTabRoute.SuperDeals.serializer();
            case 19:
                return LoanGraph.serializer();
            case 20:
                return LoanRoute.serializer();
            case 21:
                return LoanRoute.LoanLandingRoute.serializer();
            case 22:
                return LoanRoute.LoanSuccessRoute.serializer();
            case 23:
                return MigrationRoute.MigrationLandingRoute.serializer();
            case 24:
                return MyFamilyGraph.serializer();
            case 25:
                // MyFamilyRoute is the only type here read through getSealedSerializer instead of
                // serializer().
                return MyFamilyRoute.getSealedSerializer();
            case 26:
                return MyFamilyRoute.MyFamilyBuyPackRoute.serializer();
            case 27:
                return MyFamilyRoute.MyFamilyManageRoute.serializer();
            case 28:
                return MyFamilyRoute.MyFamilySharePackRoute.serializer();
            default:
                return NoorRoutes.NoorHajjRoute.serializer();
        }
    }
}
