/*
 * A Function2 that re-invokes SecondaryCtaKt.SecondaryCta with the arguments captured at
 * construction, taking the Composer as its first argument. On each invoke it passes the stored
 * changed flags, with 1 ORed in, through RecomposeScopeImplKt.updateChangedFlags, together with
 * the unchanged defaultFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryCtaComposable implements Function2 {
    public final BorderStroke border;
    /**
     * This value is not passed as it stands: invoke ORs 1 into it first.
     */
    public final int changed;
    public final PaddingValues contentPadding;
    public final int defaultFlags;
    /**
     * Passed right after border and before the Composer, separately from changed and defaultFlags.
     */
    public final int flags;
    public final Function0 onClick;

    public final long backgroundColor;

    public final String text;

    /**
     * The constructor follows the SecondaryCta parameter order up to flags. The Composer is
     * supplied at invoke.
     */
    public SecondaryCtaComposable(Modifier modifier, Function0 function0, String str, long j, PaddingValues paddingValues, BorderStroke borderStroke, int i, int i2, int i3) {
        this.modifier = modifier;
        this.onClick = function0;
        this.text = str;
        this.backgroundColor = j;
        this.contentPadding = paddingValues;
        this.border = borderStroke;
        this.flags = i;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    public final Modifier modifier;

    @Override
    public final Object invoke(Object i, Object obj) {
        ((Integer) obj).intValue();
        SecondaryCtaKt.SecondaryCta(this.modifier, this.onClick, this.text, this.backgroundColor,
                this.contentPadding, this.border, this.flags, (Composer) i,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
