/*
 * Back action that picks a navigation path from a Boolean MutableState. When the flag is true, it
 * goes to RootRoute.HomeRoute through navigateToGuest; otherwise it calls the controller's v
 * method. Unit is returned in both cases.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackNavigationAction implements Function0 {
    public final NavHostController navController;
    public final MutableState flagState;

    public BackNavigationAction(NavHostController navController, MutableState flagState) {
        this.navController = navController;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // Unboxing the state value throws if it is null, before any navigation happens.
        if (!((Boolean) this.flagState.getValue()).booleanValue()) {
            this.navController.v();
        } else {
            NavHelpersKt.navigateToGuest(this.navController, RootRoute.HomeRoute.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
