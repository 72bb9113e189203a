/*
 * Writes a boolean into a Compose MutableState when invoked. Kinds 0 and 2 write false, while kind
 * 1 and every other kind write true. Each call returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop;

import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopFlagSetter implements Function0 {

    public final int kind;
    /**
     * Raw type: the setter writes Boolean values without checking what the state is meant to hold.
     */
    public final MutableState state;

    @Override
    public final Object invoke() {
        // Example: kind 3 or a negative kind falls to the default branch and writes true.
        switch (this.kind) {
            case 0:
                ((MutableState)this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((MutableState)this.state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                Lazy placeholder1 = ShopScreenKt.placeholderLazy;
                ((MutableState)this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Lazy placeholder2 = ShopScreenKt.placeholderLazy;
                ((MutableState)this.state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    public ShopFlagSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
