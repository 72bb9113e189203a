/*
 * Builds a no-argument callback that opens a screen for one captured Offer and returns Unit. Mode
 * 0 first pops the back stack to the MyFamily graph and then passes a SelectMemberRoute carrying
 * the offer to NavController.u. Any other mode builds a PackDetailsLandingPrivateRoute for the
 * offer and passes it to the controller's s method, with a NavActionHandler made from the same
 * controller and mode 7.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.NavActionHandler;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackNavAction implements Function0 {
    public final int mode;
    public final NavHostController navController;
    /**
     * Captured once at construction and placed unchanged into whichever route is built.
     */
    public final Offer offer;

    public PackNavAction(NavHostController navHostController, Offer offer, int i) {
        this.mode = i;
        this.navController = navHostController;
        this.offer = offer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The pop runs before the new route is added, so the member-selection route goes
                // onto the stack as the pop leaves it.
                NavHelpersKt.popBackStackTo(this.navController, MyFamilyGraph.INSTANCE);
                NavController.u(this.navController, new PackShareRoute.SelectMemberRoute(null, null, this.offer, null, 11, null), null, 6);
                break;
            default:
                // The offer sits in the third argument and true in the fifth; 235 is passed with
                // the trailing null as the route's own constructor arguments.
                PackDetailsRoute.PackDetailsLandingPrivateRoute packDetailsLandingPrivateRoute = new PackDetailsRoute.PackDetailsLandingPrivateRoute(null, null, this.offer, null, true, null, null, null, 235, null);
                NavHostController navHostController = this.navController;
                // The handler is built from the controller it is passed to, so both act on the
                // same back stack.
                navHostController.s(packDetailsLandingPrivateRoute, new NavActionHandler(navHostController, 7));
                break;
        }
        return Unit.INSTANCE;
    }
}
