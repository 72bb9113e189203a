/*
 * Zero-argument callback for SplashActivity. With actKey 0 it sets the activity's isSplashDone
 * value to true. With any other key it calls finishAffinity, finishing the activity together with
 * those below it that share its affinity.
 */
package com.evnorex.robi_airtel_super_app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashActionRunner implements Function0<Unit> {

    public final SplashActivity activity;

    public final int actKey;

    public SplashActionRunner(SplashActivity activity, int i) {
        this.actKey = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        if (this.actKey == 0) {
            this.activity.isSplashDone().setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        this.activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
