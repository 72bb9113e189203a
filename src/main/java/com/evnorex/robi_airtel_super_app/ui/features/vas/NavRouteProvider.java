/*
 * Supplies a value chosen by variant each time invoke runs: snapshot state holders for variants 0
 * to 5, Unit for 6 to 8, null for 9, and serializers from route and graph types from 10 upward.
 * Nothing is cached in this class, so every call repeats the work of the selected branch; for
 * example, variant 0 yields a new int state holder each time. The variant is fixed at
 * construction, so a given instance always yields the same kind of value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AxentecRoutes;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared provider lambda; variant selects the state holder or route serializer to return.
public final class NavRouteProvider implements Function0 {
    /**
     * Accepts any int; values above 28 and all negative values fall to the EBillRoute branch.
     */
    public final int variant;

    public NavRouteProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A new int state starting at 0; variant 5 builds the same thing.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 1:
                // Variants 1 to 3 all pass null to SnapshotStateKt.g, while variant 4 passes
                // Boolean.FALSE instead.
                return SnapshotStateKt.g(null);
            case 2:
                return SnapshotStateKt.g(null);
            case 3:
                return SnapshotStateKt.g(null);
            case 4:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 5:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 6:
                // Variants 6, 7 and 8 do no work and just return Unit.
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9: {
                // Only reads LocalGlobalUiDependencies, which makes the JVM initialise
                // NavHelpersKt on first use; the branch then returns null.
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = NavHelpersKt.LocalGlobalUiDependencies;
                return null;
            }
            case 10:
                // From here on, each variant maps to exactly one serializer factory on a graph or
                // route type, covering 10 through 28 plus the default.
                return AuthGraph.createSerializer();
            case 11:
                return AuthRoute.createSerializer();
            case 12:
                return AuthRoute.AddNameRoute.createSerializer();
            case 13:
                return AuthRoute.GuestHomeRoute.createSerializer();
            case 14:
                return AuthRoute.LoginRoute.createSerializer();
            case 15:
                return AutoPayGraph.createSerializer();
            case 16:
                return AutoPayRoute.AutoPayConfigureRoute.createSerializer();
            case 17:
                return AutoPayRoute.AutoPayLandingRoute.createSerializer();
            case 18:
                return AxentecRoutes.AxentecHomeRoute.createSerializer();
            case 19:
                return BalanceTransferGraph.createSerializer();
            case 20:
                return BalanceTransferRoute.BalanceTransferTnCRoute.createSerializer();
            case 21:
                return BalanceTransferRoute.LandingWithoutDataRoute.createSerializer();
            case 22:
                return CustomerServiceGraph.createSerializer();
            case 23:
                // CustomerServiceRoute and EBillRoute use createSealedSerializer, and the
                // CustomerServiceRoute subtypes use their own named factories, so the method name
                // differs from the plain createSerializer used by the other types.
                return CustomerServiceRoute.createSealedSerializer();
            case 24:
                return CustomerServiceRoute.ComplaintListRoute.createComplaintListSerializer();
            case 25:
                return CustomerServiceRoute.CustomerServiceListRoute.createCustomerServiceListSerializer();
            case 26:
                return CustomerServiceRoute.FeedbackListRoute.createFeedbackListSerializer();
            case 27:
                return CustomerServiceRoute.FeedbackRoute.createFeedbackSerializer();
            case 28:
                return EBillGraph.createSerializer();
            default:
                // Reached for 29 and for any value outside 0 to 28.
                return EBillRoute.createSealedSerializer();
        }
    }
}
