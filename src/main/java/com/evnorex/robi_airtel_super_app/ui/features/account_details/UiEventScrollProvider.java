/*
 * A no-argument function that either reads a scroll position or fires an event, depending on kind.
 * Kind 0 reads two ints from the LazyListState in source, through its i() and h.a() members, and
 * returns them as a Pair. Any other kind calls the mainBalanceRecharge action on the
 * UiEventListener in source and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiEventScrollProvider implements Function0 {
    public final int kind;
    public final Object source;

    public UiEventScrollProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LazyListState lazyListState = (LazyListState) this.source;
                return TuplesKt.to(Integer.valueOf(lazyListState.i()), Integer.valueOf(lazyListState.h.a()));
            default:
                ((UiEventListener) this.source).mainBalanceRecharge.invoke();
                return Unit.INSTANCE;
        }
    }
}
