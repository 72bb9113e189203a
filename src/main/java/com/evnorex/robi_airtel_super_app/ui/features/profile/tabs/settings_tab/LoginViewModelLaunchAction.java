/*
 * Adapts a view model call to a no-argument callback. Each invocation hands the captured coroutine
 * scope and a new block object, built around the captured view model, to BuildersKt.c, then
 * returns Unit straight away.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab;

import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoginViewModelLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final LoginViewModel viewModel;

    public LoginViewModelLaunchAction(CoroutineScope scope, LoginViewModel viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // A new block object is built on each call, so repeated invocations never share one.
        BuildersKt.c(this.scope, null, null, new ProfileSettingsTabKt$ProfileSettingsTab$1$1$4$1$1(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
