/*
 * Click callback that performs one of several navigation actions on a stored NavHostController,
 * chosen by caseIndex. Cases 0 and 2, and any value other than 0 to 3, go to the home route
 * through navigateToGuest; case 1 calls the controller's v method; case 3 navigates to the
 * migration landing route. Every branch returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileTuneClickListener implements Function0 {
    public final NavHostController navController;
    /**
     * Values 0 to 3 select a specific branch; any other value falls to the default home
     * navigation.
     */
    public final int  caseIndex;
    public ProfileTuneClickListener(NavHostController navController,int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
    }
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0 -> {
                // When navController is null, the navigation is skipped and the callback still
                // returns Unit.
                if (navController != null) {
                    NavHelpersKt.navigateToGuest(navController, RootRoute.HomeRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            }

            case 1 -> {
                NavController controller = navController;
                if (controller != null) {
                    controller.v();
                }
                return Unit.INSTANCE;
            }

            case 2 -> {
                if (navController != null) {
                    NavHelpersKt.navigateToGuest(navController, RootRoute.HomeRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            }

            case 3 -> {
                NavController controller = navController;
                if (controller != null) {
                    // Navigates to the migration landing route, passing a MigrationOtpResendLambda
                    // built with 1 as the options argument.
                    controller.navigate(MigrationRoute.MigrationLandingRoute.INSTANCE, new MigrationOtpResendLambda(1));
                }
                return Unit.INSTANCE;
            }

            default -> {
                RootRoute.HomeRoute homeRoute = RootRoute.HomeRoute.INSTANCE;
                // Unlike cases 0 and 2, this branch passes navController to navigateToGuest
                // without checking it for null.
                NavHelpersKt.navigateToGuest(navController, homeRoute);
                return Unit.INSTANCE;
            }
        }

    }
}
