/*
 * Zero-argument callback whose action depends on which constructor built it. With actKey 0 (from a
 * HomeActivity) it calls restartOnSwitchComplete. With actKey 1 (from a LoginViewModel) it
 * unregisters that view model's Facebook callback manager from the shared LoginManager.
 */
package com.evnorex.robi_airtel_super_app.ui;

import com.facebook.login.LoginManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionRunner implements Function0<Unit> {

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
    public final Unit invoke() {
        int iIntValue = this.actKey;
        if (iIntValue == 0) {
            ((HomeActivity) this.target).restartOnSwitchComplete();
            return Unit.INSTANCE;
        }
        // Reached whenever actKey is not 0, which with the two constructors means the
        // LoginViewModel case.
        LoginManager.getInstance().unregisterCallback(((LoginViewModel) this.target).getFbCallbackManager());
        return Unit.INSTANCE;
    }
}
