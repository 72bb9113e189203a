/*
 * Replays an EmailTextField call from EmailInputFieldKt: the constructor saves each argument plus
 * the changed and default masks, and invoke passes them back with the Composer it is given, then
 * returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmailInputFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final String hint;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final String label;
    public final float elevation;
    public final int changedFlags;
    /**
     * Default mask saved unchanged and handed to EmailTextField as its last argument, unlike
     * changedFlags, which is adjusted first.
     */
    public final int defaultFlags;

    public EmailInputFieldLambda(Modifier modifier, String text, String hint, Function1 onValueChange, boolean enabled, String label, float elevation, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.label = label;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // The changed argument is only checked to be a Number. The saved mask with bit 0 set goes
        // through updateChangedFlags instead, so 8 becomes 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        float elevation = this.elevation;
        int defaultFlags = this.defaultFlags;
        EmailInputFieldKt.EmailTextField(this.modifier, this.text, this.hint, this.onValueChange, this.enabled, this.label, elevation, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
