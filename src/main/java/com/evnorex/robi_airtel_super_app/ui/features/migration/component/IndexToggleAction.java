/*
 * Holds a selected index in a Compose MutableIntState and updates it each time it runs as a
 * no-argument callback. Mode 0 toggles between value and -1, and every other mode writes value
 * unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.component;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexToggleAction implements Function0<Unit> {
    // selects which action invoke() performs
    public final int mode;
    public final int value;
    public final MutableIntState state;

    public IndexToggleAction(int value, MutableIntState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                // toggles the selection: selecting the current value again clears it
                MutableIntState mutableIntState = this.state;
                int current = mutableIntState.getIntValue();
                int i = this.value;
                // -1 marks "nothing selected". With state 2 and value 2 the result is -1, and with
                // state 3 and value 2 the result is 2.
                if (current == i) {
                    i = -1;
                }
                mutableIntState.setIntValue(i);
                return Unit.INSTANCE;
            }
            // Mode 1 and the default branch do the same thing: a plain assignment with no toggle.
            case 1:
                this.state.setIntValue(this.value);
                return Unit.INSTANCE;
            default:
                this.state.setIntValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
