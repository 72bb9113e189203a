/*
 * Reads values from one LazyListState, with which choosing the result: 0 gives a Boolean, 1 gives
 * an Integer, and any other value gives a Pair of two Integers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class LazyListStateProbe implements Function0 {
    public final int which;

    public final LazyListState listState;

    public LazyListStateProbe(LazyListState lazyListState, int i) {
        this.which = i;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                LazyListState lazyListState = this.listState;
                // Short-circuit: b is called only when h.f() returns false, and the result is true
                // if either h.f() is true or b is false.
                return Boolean.valueOf(lazyListState.h.f() || !lazyListState.b());
            case 1:
                return Integer.valueOf(this.listState.j());
            default:
                LazyListState lazyListState2 = this.listState;
                return TuplesKt.to(Integer.valueOf(lazyListState2.i()), Integer.valueOf(lazyListState2.h.a()));
        }
    }
}
