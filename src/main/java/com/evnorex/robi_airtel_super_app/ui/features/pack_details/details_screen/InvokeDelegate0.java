/*
 * Wraps another no-argument function: invoke calls it, discards its return value and returns Unit.
 * The variant number chooses a case, and every case makes that same call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate0 implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    /**
     * Called once per invoke, with its result dropped; any exception it throws passes out of
     * invoke.
     */
    public final Function0 function;

    public InvokeDelegate0(Function0 function0, int i) {
        this.variant = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.function.invoke();
                return Unit.INSTANCE;
            case 1:
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                this.function.invoke();
                return Unit.INSTANCE;
        }
    }
}
