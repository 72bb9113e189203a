/*
 * Runs one navigation step on a NavHostController when invoked as a no-argument Kotlin function,
 * with the step chosen by the action number fixed at construction. Actions 0 and 4 both send the
 * controller home through NavHelpersKt, and actions 1 and 2 both call the controller's v(). Action
 * 3 looks for the auto pay landing entry on the back stack, and every other value opens the auto
 * pay configure route.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavGraphLambda;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavControllerActionCallback implements Function0 {

    /**
     * Fixed per instance, so a callback runs the same branch on every call; values outside 0 to 4,
     * negatives included, reach the default branch.
     */
    public final int action;
    public final NavHostController controller;

    public NavControllerActionCallback(NavHostController navHostController, int i) {
        this.action = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke() {
        NavHostController navHostController = this.controller;
        switch (action) {
            case 0:
                ComposableSingletons$AutoPayNavGraphKt$6 composableSingletons$AutoPayNavGraphKt$6 = ComposableSingletons$AutoPayNavGraphKt$6.INSTANCE;
                NavHelpersKt.navigateToHome(navHostController);
                return Unit.INSTANCE;
            case 1:
                ComposableSingletons$AutoPayNavGraphKt$6 composableSingletons$AutoPayNavGraphKt$62 = ComposableSingletons$AutoPayNavGraphKt$6.INSTANCE;
                navHostController.v();
                return Unit.INSTANCE;
            case 2:
                ComposableSingletons$RobiNavGraphExtensionsKt$2 composableSingletons$RobiNavGraphExtensionsKt$2 = ComposableSingletons$RobiNavGraphExtensionsKt$2.INSTANCE;
                navHostController.v();
                return Unit.INSTANCE;
            case 3:
                // Pop back to the auto pay landing destination when it is on the back stack.
                NavBackStackEntry findBackStackEntry = NavHelpersKt.findBackStackEntry(navHostController, AutoPayRoute.AutoPayLandingRoute.INSTANCE, true);
                // A missing landing entry leaves both the destination and its g_2 null, so the
                // null check below falls back to v() instead of calling x().
                NavDestination navDestination = findBackStackEntry != null ? findBackStackEntry.b : null;
                Integer num = navDestination != null ? navDestination.g_2 : null;
                // Unlike the other branches, this returns whatever v() or x() returns rather than
                // Unit.INSTANCE.
                return num == null ? navHostController.v() : navHostController.x(num.intValue(), false);
            case 4:
                NavHelpersKt.navigateToHome(navHostController);
                return Unit.INSTANCE;
            default:
                navHostController.s(AutoPayRoute.AutoPayConfigureRoute.INSTANCE, new NavGraphLambda(2));
                return Unit.INSTANCE;
        }
    }
}
