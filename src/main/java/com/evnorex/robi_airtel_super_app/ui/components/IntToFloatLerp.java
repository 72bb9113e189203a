/*
 * Supplies, on demand, the float that lies fraction of the way from start to end.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import kotlin.jvm.functions.Function0;

public final class IntToFloatLerp implements Function0 {
    public final int start;
    public final int end;
    public final float fraction;

    public IntToFloatLerp(float fraction, int start, int end) {
        this.start = start;
        this.end = end;
        this.fraction = fraction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The int difference is scaled and then offset. For example, start 10, end 20 and fraction
        // 0.5 give 10 * 0.5 + 10 = 15.0.
        return Float.valueOf(((this.end - this.start) * this.fraction) + this.start);
    }
}
