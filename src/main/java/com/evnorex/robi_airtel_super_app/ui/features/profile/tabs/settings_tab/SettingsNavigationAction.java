/*
 * Builds the click action for one of three settings entries, chosen by an integer fixed at
 * construction. Each call reads two Compose state flags in order. When the first is true, it only
 * resets the deeplink through the handler's companion. When only the second is true, it navigates
 * to the route chosen by kind. Otherwise it runs the fallback callback. Every branch returns Unit
 * and performs exactly one of these three effects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsNavigationAction implements Function0 {
    // Selects which navigation target this action uses
    public final int kind;
    public final DeeplinkHandler deeplinkHandler;
    public final Function0 onFallback;
    public final NavHostController navController;
    /**
     * Checked before requiresLogin, so a true value here wins even when both flags are true.
     */
    public final State isDeeplinkActive;
    public final State requiresLogin;

    public SettingsNavigationAction(DeeplinkHandler deeplinkHandler, NavHostController navController, Function0 function0, State state, State state2, int i) {
        this.kind = i;
        this.deeplinkHandler = deeplinkHandler;
        this.navController = navController;
        this.onFallback = function0;
        this.isDeeplinkActive = state;
        this.requiresLogin = state2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 targets the payment method landing route and kind 1 the social login route. Any
        // other value, including negatives, targets the settings graph.
        switch (this.kind) {
            case 0:
                // Both states are cast to Boolean and unboxed, so a state holding null or a
                // non-Boolean throws instead of choosing a branch.
                if (((Boolean) this.isDeeplinkActive.getValue()).booleanValue()) {
                    // The null check on the handler only gates a static companion call, and the
                    // handler instance itself is never used. With a null handler and the first
                    // flag true, nothing happens at all.
                    if (this.deeplinkHandler != null) {
                        DeeplinkHandler.Companion.setDefaultDeeplink();
                    }
                } else if (((Boolean) this.requiresLogin.getValue()).booleanValue()) {
                    this.navController.navigate(SettingsRoute.PaymentMethodLandingRoute.INSTANCE);
                } else {
                    // Reached only when both flags are false.
                    this.onFallback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) this.isDeeplinkActive.getValue()).booleanValue()) {
                    if (this.deeplinkHandler != null) {
                        DeeplinkHandler.Companion.setDefaultDeeplink();
                    }
                } else if (((Boolean) this.requiresLogin.getValue()).booleanValue()) {
                    this.navController.navigate(RootRoute.SocialLoginRoute.INSTANCE);
                } else {
                    this.onFallback.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.isDeeplinkActive.getValue()).booleanValue()) {
                    if (this.deeplinkHandler != null) {
                        DeeplinkHandler.Companion.setDefaultDeeplink();
                    }
                } else if (((Boolean) this.requiresLogin.getValue()).booleanValue()) {
                    this.navController.navigate(SettingsGraph.INSTANCE);
                } else {
                    this.onFallback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
