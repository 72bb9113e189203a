/*
 * Keeps a float value, a modifier, an enabled flag and changed flags so ClaimedGradient can be
 * replayed with a new Composer. Invoke passes them in that order, with the composer placed before
 * the flags.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClaimedGradientComposable implements Function2 {
    public final float value;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public ClaimedGradientComposable(float value, Modifier modifier, boolean enabled, int changed) {
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Derived from the stored flags with bit 0 set, so 6 becomes 7. Every replay sends the
        // same value regardless of changedArg.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        ClaimedGradientKt.ClaimedGradient(this.value, modifier, enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
