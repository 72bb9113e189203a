/*
 * Zero-argument wrapper that runs a stored callback and returns Unit, discarding whatever value
 * the callback returns.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction implements Function0 {
    public final Function0 callback;

    public InvokeCallbackAction(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
