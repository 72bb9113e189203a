/*
 * A Function2 that re-invokes SecondaryTextCtaKt.SecondaryTextCta with the captured arguments,
 * using its first argument as the Composer. Two modifiers are kept, modifier and textModifier, and
 * they are passed first and second. Four ints reach the call: flags and defaultFlags after the
 * border, then changed (with 1 ORed in through updateChangedFlags) and defaultFlags2 after the
 * Composer.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryTextCtaComposable implements Function2 {
    public final BorderStroke border;
    /**
     * Its position in the constructor mirrors the call: after flags and defaultFlags, before the
     * Composer.
     */
    public final long containerColor;
    public final int changed;
    public final PaddingValues contentPadding;
    public final int defaultFlags;
    /**
     * The final argument of the call, placed after the updated changed flags.
     */
    public final int defaultFlags2;
    public final int flags;
    public final Function0 onClick;

    public final String text;

    public final TextStyle textStyle;

    /**
     * The parameters follow the SecondaryTextCta argument order. The Composer is supplied at
     * invoke.
     */
    public SecondaryTextCtaComposable(Modifier modifier, Modifier modifier2, Function0 function0, String str, TextStyle textStyle, PaddingValues paddingValues, BorderStroke borderStroke, int i, int i2, long j, int i3, int i4) {
        this.modifier = modifier;
        this.textModifier = modifier2;
        this.onClick = function0;
        this.text = str;
        this.textStyle = textStyle;
        this.contentPadding = paddingValues;
        this.border = borderStroke;
        this.flags = i;
        this.defaultFlags = i2;
        this.containerColor = j;
        this.changed = i3;
        this.defaultFlags2 = i4;
    }

    public final Modifier modifier;

    public final Modifier textModifier;

    @Override
    public final Object invoke(Object i, Object obj) {
        ((Integer) obj).intValue();
        SecondaryTextCtaKt.SecondaryTextCta(this.modifier, this.textModifier, this.onClick, this.text,
                this.textStyle, this.contentPadding, this.border, this.flags, this.defaultFlags,
                this.containerColor, (Composer) i, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                this.defaultFlags2);
        return Unit.INSTANCE;
    }
}
