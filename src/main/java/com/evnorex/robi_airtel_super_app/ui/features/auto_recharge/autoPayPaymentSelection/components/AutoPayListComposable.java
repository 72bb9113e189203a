/*
 * Hands a Compose restart back to AutoPayPaymentMethods by re-calling it with the modifier, list
 * state and changed flags it captured. The Composer comes in as the first invoke argument; the
 * boxed Integer second argument is not used for anything else. Every classId value leads to the
 * same call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoPayListComposable implements Function2 {
    // Selects which composable this shared restart lambda re-invokes.
    public final int classId;
    public final Modifier $modifier;
    public final LazyListState $listState;
    /**
     * Changed bits from the original call, passed on to the re-invoked composable.
     */
    public final int changed;

    public AutoPayListComposable(Modifier modifier, LazyListState lazyListState, int i2, int i3) {
        this.classId = i3;
        this.$modifier = modifier;
        this.$listState = lazyListState;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i2) {
            case 0:
                // OR-ing in 1 sets the lowest changed bit, which Compose treats as a forced call,
                // and updateChangedFlags adjusts the rest before the re-call.
                AutoPayPaymentMethodsKt.AutoPayPaymentMethods(this.$modifier, this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Default repeats case 0, so any classId behaves like 0.
            default:
                AutoPayPaymentMethodsKt.AutoPayPaymentMethods(this.$modifier, this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
