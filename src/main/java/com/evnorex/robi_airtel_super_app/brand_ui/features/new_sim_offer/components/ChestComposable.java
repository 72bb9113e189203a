/*
 * Keeps three long values, a modifier and changed flags so ChestComposable can be replayed with a
 * new Composer. Invoke passes the longs in the order first, second, third, followed by the
 * modifier, the composer and the updated flags.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChestComposable implements Function2 {
    public final long first;
    public final long second;
    public final long third;
    public final Modifier modifier;
    public final int changed;

    public ChestComposable(long first, long second, long third, Modifier modifier, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored flags before conversion, so a captured 0 is passed as 1 on
        // every replay.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long third = this.third;
        Modifier modifier = this.modifier;
        ChestComposablesKt.ChestComposable(this.first, this.second, third, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
