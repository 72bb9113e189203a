/*
 * Each time it is invoked, reads one value from a captured PagerState; variant picks which value.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerStateValueProvider implements Function0 {
    public final int variant;
    public final PagerState pagerState;

    public PagerStateValueProvider(PagerState pagerState, int variant) {
        this.variant = variant;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.pagerState.n();
            case 1:
                return this.pagerState.k();
            case 2:
                return this.pagerState.q();
            // Any variant other than 0, 1 or 2 falls back to the same k() value as variant 1.
            default:
                return this.pagerState.k();
        }
    }
}
