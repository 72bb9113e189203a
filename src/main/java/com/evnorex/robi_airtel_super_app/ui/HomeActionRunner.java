package com.evnorex.robi_airtel_super_app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * One Function0 for two actions chosen by actKey: 0 for HomeActivity, 1 for LoginViewModel.
 */
public final class HomeActionRunner implements Function0 {

    public final int actKey;

    public final Object target;

    public HomeActionRunner(HomeActivity target) {
        this.actKey = 0;
        this.target = target;
    }

    public HomeActionRunner(LoginManager loginManager, LoginViewModel target) {
        this.actKey = 1;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int iIntValue = this.actKey;
        // Each constructor fixes actKey, so target always matches the cast made on its branch.
        if (iIntValue == 0) {
            // Runs in HomeActivity's lifecycleScope, which is cancelled when the activity is
            // destroyed.
            BuildersKt.c(LifecycleOwnerKt.getLifecycleScope((HomeActivity) this.target), null, null, new HomeActivity$onCreate$3$1((HomeActivity) this.target, null), 3);
            return Unit.INSTANCE;
        }
        LoginManager.i((CallbackManager) ((LoginViewModel) this.target).lazyValue.getValue());
        return Unit.INSTANCE;
    }
}
