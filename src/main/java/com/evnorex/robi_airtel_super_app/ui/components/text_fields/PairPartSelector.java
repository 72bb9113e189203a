/*
 * A no-argument function over a stored Pair whose result depends on kind. Kind 0 returns the
 * negation of the pair's Boolean first element, and any other kind returns its String second
 * element.
 */
package com.evnorex.robi_airtel_super_app.ui.components.text_fields;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairPartSelector implements Function0 {
    public final int kind;
    public final Pair pair;

    public PairPartSelector(Pair pair, int kind) {
        this.kind = kind;
        this.pair = pair;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!((Boolean) this.pair.getFirst()).booleanValue());
            default:
                return (String) this.pair.getSecond();
        }
    }
}
