/*
 * Callback run to leave the add-name step. It calls goBackFromRegistration on the view model, then
 * sends the nav controller to the login route via navigateToGuest. Both kinds follow the same
 * order, view model first, and differ only in null handling.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.add_name;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Leaves the registration flow and navigates to the login route.
public final class AddNameNavigationLambda implements Function0 {
    /**
     * 0 selects the branch that checks both references for null. Any other value uses the second
     * branch.
     */
    public final int kind;

    public final LoginViewModel loginViewModel;
    public final NavHostController navHostController;

    public AddNameNavigationLambda(LoginViewModel loginViewModel, NavHostController navHostController, int i) {
        this.kind = i;
        this.loginViewModel = loginViewModel;
        this.navHostController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoginViewModel loginViewModel = this.loginViewModel;
                if (loginViewModel != null) {
                    loginViewModel.goBackFromRegistration();
                }
                // With no controller, this kind still updates the view model but skips navigation.
                NavHostController navHostController = this.navHostController;
                if (navHostController != null) {
                    NavHelpersKt.navigateToGuest(navHostController, AuthRoute.LoginRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            // Only the view model is null-checked here. The controller goes to navigateToGuest as
            // given.
            default:
                LoginViewModel loginViewModel2 = this.loginViewModel;
                if (loginViewModel2 != null) {
                    loginViewModel2.goBackFromRegistration();
                }
                NavHelpersKt.navigateToGuest(this.navHostController, AuthRoute.LoginRoute.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
