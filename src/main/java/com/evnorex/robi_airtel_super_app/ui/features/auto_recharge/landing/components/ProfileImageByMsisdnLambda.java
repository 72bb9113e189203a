/*
 * Re-runs ProfileImageByMsisdnComposable with the arguments captured at construction. It acts as a
 * two-argument function that Compose calls with a Composer and an int when that call must be
 * recomposed. Every stored field is passed through unchanged except the changed mask.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileImageByMsisdnLambda implements Function2 {
    /**
     * Selects the switch branch, but both branches make the same call, so any value behaves the
     * same.
     */
    public final int classId;
    public final Modifier contentModifier;
    public final Modifier modifier;
    public final String msisdn;
    public final int size;
    public final boolean enabled;
    public final int changed;

    public ProfileImageByMsisdnLambda(Modifier modifier, String msisdn, int size, Modifier contentModifier, boolean enabled, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.msisdn = msisdn;
        this.size = size;
        this.contentModifier = contentModifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Sets bit 0 of the captured mask and lets updateChangedFlags normalise it, so the
                // recomposed call does not reuse the mask unaltered.
                ProfileImageByMsisdnComposableKt.ProfileImageByMsisdnComposable(this.modifier, this.msisdn, this.size, this.contentModifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileImageByMsisdnComposableKt.ProfileImageByMsisdnComposable(this.modifier, this.msisdn, this.size, this.contentModifier, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
