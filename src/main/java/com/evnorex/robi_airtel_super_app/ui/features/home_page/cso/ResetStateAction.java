/*
 * Resets a Compose MutableState when invoked and returns Unit. Kind 0 writes false, and every
 * other kind writes null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ResetStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 suits a Boolean state: code that unboxes the value gets false instead of
                // null. Kinds 1, 2 and the default all clear the state to null.
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
