/*
 * Callback that ignores its argument, shows a "Coming soon" toast using the held HomeActivity as
 * context, and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui;

import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComingSoonAction implements Function1 {

    public final HomeActivity activity;

    public ComingSoonAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Compose_utilsKt.showToast(this.activity, "Coming soon");
        return Unit.INSTANCE;
    }
}
