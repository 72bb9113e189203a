/*
 * Runs the wrapped Function0 on each invoke and discards its result, returning Unit.INSTANCE
 * whatever index holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctionWrapper implements Function0 {
    public final int index;

    /**
     * Called once per invoke; any exception it throws reaches the caller.
     */
    public final Function0 function;

    public UnitFunctionWrapper(Function0 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                this.function.invoke();
                return Unit.INSTANCE;
        }
    }
}
