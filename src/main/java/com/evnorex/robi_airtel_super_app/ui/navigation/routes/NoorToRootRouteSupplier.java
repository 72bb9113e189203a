/*
 * Hands out route serializers by index when invoked as a no-argument Kotlin function, running
 * through Noor, notification, pack details, pack share, recharge, roaming bill, roaming and root
 * route types. The index is fixed at construction, so an instance returns the serializer of one
 * type on every call.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes;

import kotlin.jvm.functions.Function0;

// Shared lambda body; the index selects which value is created.
public final class NoorToRootRouteSupplier implements Function0 {

    /**
     * Cases cover 0 to 28; every other value, negatives included, reaches the default and returns
     * the AutoRechargeRoute serializer, so index 29 and index 99 behave the same.
     */
    public final int index;

    public NoorToRootRouteSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The result is typed Object; for example index 7 returns the NotificationListRoute
        // serializer, which the caller casts by knowing it asked for 7.
        switch (index) {
            case 0:
                return NoorRoutes.NoorHomeRoute.serializer();
            case 1:
                return NoorRoutes.NoorPodcastRoute.serializer();
            case 2:
                return NoorRoutes.NoorQuranRoute.serializer();
            case 3:
                return NoorRoutes.NoorQurbaniRoute.serializer();
            case 4:
                return NoorRoutes.NoorRamadanRoute.serializer();
            case 5:
                return NotificationGraph.serializer();
            case 6:
                return NotificationRoute.serializer();
            case 7:
                return NotificationRoute.NotificationListRoute.serializer();
            case 8:
                return PackDetailsGraph.serializer();
            case 9:
                return PackDetailsRoute.serializer();
            case 10:
                return PackShareGraph.serializer();
            case 11:
                return PackShareRoute.serializer();
            case 12:
                return PackShareRoute.ShareConfirmationRoute.serializer();
            case 13:
                // Recharge indexes 13 to 16 start with the graph type and then three RechargeRoute
                // members; none of them is the RechargeRoute parent itself.
                return RechargeGraph.serializer();
            case 14:
                return RechargeRoute.DefaultDestinationRoute.serializer();
            case 15:
                return RechargeRoute.RechargeDestinationRoute.serializer();
            case 16:
                return RechargeRoute.RechargeLandingRouteFromDeeplink.serializer();
            case 17:
                return RoamingBillGraph.serializer();
            case 18:
                return RoamingBillRoute.serializer();
            case 19:
                return RoamingBillRoute.BillsRoute.serializer();
            case 20:
                return RoamingGraph.serializer();
            case 21:
                return RoamingRoute.CountryPickerRoute.serializer();
            case 22:
                return RoamingRoute.EmployeeRoute.TransferLandingRoute.serializer();
            case 23:
                return RoamingRoute.PassportFetchRoute.serializer();
            case 24:
                return RoamingRoute.RoamingLandingRoute.serializer();
            case 25:
                // Root types begin here with RootGraph; further RootRoute serializers are returned
                // by RootToSocialLoginRouteSupplier and SettingsToMainHandlerSupplier.
                return RootGraph.serializer();
            case 26:
                return RootRoute.AccountDetailsPpuRoute.serializer();
            case 27:
                return RootRoute.AppReferralFaqRoute.serializer();
            case 28:
                return RootRoute.AppReferralRoute.serializer();
            default:
                return RootRoute.AutoRechargeRoute.serializer();
        }
    }
}
