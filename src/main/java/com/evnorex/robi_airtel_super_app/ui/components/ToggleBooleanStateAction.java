/*
 * Function1 that flips a boolean MutableState when called, but only if the captured enabled flag
 * is true; the value passed in is ignored.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleBooleanStateAction implements Function1 {
    public final int variant;
    public final boolean enabled;
    public final MutableState state;

    public ToggleBooleanStateAction(boolean enabled, MutableState state, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int variant = this.variant;
        ((Boolean) value).getClass();
        // Both branches act the same way, so the variant value has no effect on the result.
        switch (variant) {
            case 0:
                boolean enabled = this.enabled;
                MutableState mutableState = this.state;
                if (enabled) {
                    // The state must already hold a non-null Boolean, or the cast or unboxing
                    // throws; false becomes true and true becomes false.
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                }
                break;
            default:
                boolean enabled2 = this.enabled;
                MutableState mutableState2 = this.state;
                if (enabled2) {
                    mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
