/*
 * Maps a State's numeric value onto the range from start to end, reading the State each time it is
 * invoked.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateIntLerp implements Function0 {
    public final int start;
    public final int end;
    public final State state;

    public StateIntLerp(int start, int end, State state) {
        this.start = start;
        this.end = end;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The State must hold a Number. With start 0, end 100 and a value of 0.3 this gives 30.0.
        // Values past 1 extrapolate, so 1.5 gives 150.0.
        return Float.valueOf(this.start + ((this.end - this.start) * ((Number) this.state.getValue()).floatValue()));
    }
}
