/*
 * Serves as a no-argument callback that tells EasyPlanViewModel about a user action and then
 * navigates, with kind choosing one of five behaviours. Kind 0 turns gift mode off and opens
 * EasyPlanGraph. Kind 1 handles back. Kinds 2 and 3 both report a close and go home. Any other
 * value turns gift mode on and opens the gift route. The view model may be null, in which case
 * only the navigation runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.dashboardSection;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EasyPlanNavigationAction implements Function0 {
    // Selects which navigation action this callback performs.
    public final int kind;
    public final EasyPlanViewModel viewModel;
    public final NavHostController navController;

    /**
     * Only case 1 tests navController for null, while every case tests the view model.
     */
    public EasyPlanNavigationAction(EasyPlanViewModel easyPlanViewModel, NavHostController navHostController, int kind) {
        this.kind = kind;
        this.viewModel = easyPlanViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EasyPlanViewModel easyPlanViewModel = this.viewModel;
                if (easyPlanViewModel != null) {
                    easyPlanViewModel.setGiftMode(false);
                }
                NavController.u(this.navController, EasyPlanGraph.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 1:
                EasyPlanViewModel easyPlanViewModel2 = this.viewModel;
                if (easyPlanViewModel2 != null) {
                    easyPlanViewModel2.onBackClicked();
                }
                NavHostController navHostController = this.navController;
                // With no controller, the callback returns null rather than Unit, after
                // onBackClicked has already run.
                if (navHostController == null) {
                    return null;
                }
                EasyPlanRoute.EasyPlanBuyRoute easyPlanBuyRoute = EasyPlanRoute.EasyPlanBuyRoute.INSTANCE;
                NavBackStackEntry entry = navHostController.n();
                // Stays null when there is no current back-stack entry or the entry has no
                // destination, and isRouteMatch then receives null.
                String currentRoute = null;
                if (entry != null) {
                    NavDestination destination = entry.b;
                    if (destination != null) {
                        currentRoute = destination.p;
                    }
                }
                // Back from the buy route goes home instead of stepping back; for example, on
                // EasyPlanBuyRoute the method returns Unit after navigateToHome.
                if (Compose_utilsKt.isRouteMatch(currentRoute, false, easyPlanBuyRoute)) {
                    NavHelpersKt.navigateToHome(navHostController);
                    return Unit.INSTANCE;
                }
                // On any other route, the result of the controller's v() call is returned as the
                // callback's value.
                return navHostController.v();
            case 2:
                EasyPlanViewModel easyPlanViewModel3 = this.viewModel;
                if (easyPlanViewModel3 != null) {
                    easyPlanViewModel3.onCloseClicked();
                }
                NavHelpersKt.navigateToHome(this.navController);
                return Unit.INSTANCE;
            // Performs the same steps as case 2.
            case 3:
                EasyPlanViewModel easyPlanViewModel4 = this.viewModel;
                if (easyPlanViewModel4 != null) {
                    easyPlanViewModel4.onCloseClicked();
                }
                NavHelpersKt.navigateToHome(this.navController);
                return Unit.INSTANCE;
            // Reached for kind 4 and for any value outside 0 to 3.
            default:
                EasyPlanViewModel easyPlanViewModel5 = this.viewModel;
                if (easyPlanViewModel5 != null) {
                    easyPlanViewModel5.setGiftMode(true);
                }
                NavController.u(this.navController, EasyPlanRoute.EasyPlanGiftRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
        }
    }
}
