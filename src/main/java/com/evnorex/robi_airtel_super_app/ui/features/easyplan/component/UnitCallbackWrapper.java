/*
 * Wraps a Function0 so that calling the wrapper runs the callback and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackWrapper implements Function0 {
    public final Function0 callback;

    public UnitCallbackWrapper(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        // The callback's own return value is dropped.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
