/*
 * Turns a NavHostController into a no-argument navigation callback chosen by mode, always
 * returning Unit. Mode 1 navigates to the home root route, mode 2 calls v() on the controller, and
 * mode 0 or any other value pops the back stack to the MyFamily graph.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyFamilyNavAction implements Function0 {
    public final int mode;
    /**
     * The only state the callback uses; every branch acts on this same controller.
     */
    public final NavHostController navController;

    public MyFamilyNavAction(NavHostController navHostController, int i) {
        this.mode = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NavHelpersKt.popBackStackTo(this.navController, MyFamilyGraph.INSTANCE);
                break;
            case 1:
                NavHelpersKt.navigateToRoot(this.navController, RootRoute.HomeRoute.INSTANCE);
                break;
            case 2:
                this.navController.v();
                break;
            // Same target as mode 0, so an unexpected mode value still pops back to the MyFamily
            // graph and never does nothing.
            default:
                NavHelpersKt.popBackStackTo(this.navController, MyFamilyGraph.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
