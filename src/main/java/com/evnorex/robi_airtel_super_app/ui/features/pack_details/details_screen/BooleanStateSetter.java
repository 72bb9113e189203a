/*
 * A no-argument callback that writes a fixed boolean into a Compose MutableState and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ MutableState state;

    @Override
    public final Object invoke() {
        // Variant 0 stores false and any other variant stores true, so one class serves both the
        // "hide" and the "show" setter for the same state.
        switch (this.variant) {
            case 0: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
        }
    }

    public /* synthetic */ BooleanStateSetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }
}
