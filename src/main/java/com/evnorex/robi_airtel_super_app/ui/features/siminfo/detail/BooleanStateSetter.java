/*
 * Writes the Boolean it receives into a stored Compose MutableState. Every variant makes the same
 * setValue call, so the variant number has no effect on the result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final int variant;
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Boolean bool = (Boolean) obj;
        // Unboxing throws NullPointerException for a null argument, so null never reaches the
        // state.
        bool.booleanValue();
        switch (i) {
            case 0:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            default:
                this.state.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
