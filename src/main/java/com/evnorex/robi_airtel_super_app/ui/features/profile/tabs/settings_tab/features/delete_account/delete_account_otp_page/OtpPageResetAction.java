/*
 * Callback that ends a submission and requests logout. It sets the captured flag to FALSE first,
 * then, when a view model is present, calls requestLogout(true, true). Both kinds run the same
 * steps, so kind does not change the behaviour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_otp_page;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpPageResetAction implements Function0 {
    // Selects which variant of the action runs
    public final int kind;
    public final MutableState isSubmitting;
    public final LoginViewModel viewModel;

    public OtpPageResetAction(LoginViewModel loginViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = loginViewModel;
        this.isSubmitting = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.isSubmitting;
                // The flag is reset before the logout request and even when there is no view
                // model, so the flag ends FALSE in every case.
                mutableState.setValue(Boolean.FALSE);
                LoginViewModel loginViewModel = this.viewModel;
                // A null view model skips the logout silently, without an error.
                if (loginViewModel != null) {
                    loginViewModel.requestLogout(true, true);
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.isSubmitting;
                mutableState2.setValue(Boolean.FALSE);
                LoginViewModel loginViewModel2 = this.viewModel;
                if (loginViewModel2 != null) {
                    loginViewModel2.requestLogout(true, true);
                }
                return Unit.INSTANCE;
        }
    }
}
