/*
 * Each instance is a zero-argument navigation action bound to one NavHostController, and invoke()
 * switches on kind to choose a single navigation step. Depending on kind, the step is
 * navigateToTab to the home landing tab, navigateTo or navigateToGuest to RootRoute.HomeRoute,
 * navigateReplacing to the easy-plan purchase details, a call to NavController.u with a fixed
 * route and the arguments null and 6, or a bare v() call. Several kinds skip the step when the
 * controller is null, while the rest use it directly. Any kind without a case falls to a
 * null-checked v() call.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavActionLambda implements Function0 {
    public final int kind;
    /**
     * May be null. Only kinds 2, 3, 5, 12, 13 and 28 and the fallthrough check for that, and the
     * others call on it or pass it on unchecked.
     */
    public final NavHostController navController;

    public NavActionLambda(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 is the only one aimed at a tab route rather than a root route.
                NavHelpersKt.navigateToTab(this.navController, HomeTabRoute.HomeLanding.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 16 to 18, 20 to 22, 26 and 27 make this same unchecked call, and kind 2
                // is the null-checked variant.
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                if (this.navController != null) {
                    NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // v() runs first, and its boolean result gates the u() call to the balance
                // transfer landing route, so a false result skips navigation.
                if (!(this.navController == null) && this.navController.v()) {
                    NavController.u(this.navController, (Object)BalanceTransferRoute.LandingWithoutDataRoute.INSTANCE, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Kinds 4, 6, 7, 10, 11, 14, 15, 19 and 23 to 25 make this same unchecked v()
                // call, and each discards its result.
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 5: {
                if (this.navController != null) {
                    // Every u() call in this class passes null and 6, and only the route varies.
                    NavController.u(this.navController, (Object)RootRoute.AppReferralFaqRoute.INSTANCE, null, 6);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 7: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 and 9 do exactly the same thing.
                NavController.u(this.navController, (Object)AutoPayRoute.AutoPayConfigureRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            }
            case 9: {
                NavController.u(this.navController, (Object)AutoPayRoute.AutoPayConfigureRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            }
            case 10: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 11: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 12: {
                if (this.navController != null) {
                    // Uses navigateToGuest rather than navigateTo, with the same HomeRoute target.
                    NavHelpersKt.navigateToGuest(this.navController, RootRoute.HomeRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                if (this.navController != null) {
                    // navigateReplacing appears only in this kind.
                    NavHelpersKt.navigateReplacing(this.navController, EasyPlanRoute.PurchaseDetailsLandingRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 15: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 16: {
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 20: {
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 24: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 25: {
                this.navController.v();
                return Unit.INSTANCE;
            }
            case 26: {
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                NavHelpersKt.navigateTo(this.navController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                if (this.navController != null) {
                    // Kind 28 matches the fallthrough below, so it behaves like an unknown kind.
                    this.navController.v();
                }
                return Unit.INSTANCE;
            }
        }
        // Any kind without a case ends here, so a mistyped kind makes this v() call instead of
        // failing.
        if (this.navController != null) {
            this.navController.v();
        }
        return Unit.INSTANCE;
    }
}
