/*
 * Captures the arguments of a GiftCardKt.DashedBorder call so that the call can be made again
 * later with a Composer supplied at that time. The constructor only stores the values, and invoke
 * passes the stored modifier, enabled flag, value and content through unchanged, deriving its
 * change flags from the stored ones.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftCardLambda implements Function2 {
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final boolean enabled;
    public final long value;

    public GiftCardLambda(Modifier modifier, boolean enabled, long value, Function2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // Bit 0 of the stored changedFlags is set before they go through RecomposeScopeImplKt.a.
        // The unboxed second argument does not feed into these flags, while defaultFlags is passed
        // on as stored.
        int flags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        long value = this.value;
        GiftCardKt.DashedBorder(modifier, enabled, value, this.content, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
