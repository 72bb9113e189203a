/*
 * Holds every argument of a GiftCardKt.DashedTextField call and replays that call when invoked
 * with a Composer. Construction only copies the twelve arguments into final fields. invoke casts
 * its first argument to Composer, derives the change flags from the stored changedFlags and passes
 * the fields on in the constructor's own order, leaving defaultFlags untouched. Because the fields
 * are final, each replay gets the same text, callbacks and modifiers that were captured when the
 * instance was built.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCardTextLambda implements Function2 {
    public final Modifier contentModifier;
    public final long spacing;
    public final Modifier textModifier;
    public final TextStyle textStyle;
    public final boolean expanded;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final boolean enabled;
    public final String text;

    /**
     * The parameter order here matches DashedTextField's order, except that the call inserts
     * composer and the derived flags before defaultFlags. Keep the two in step if either signature
     * changes.
     */
    public GiftCardTextLambda(Modifier modifier, Modifier textModifier, String text, TextStyle textStyle, boolean enabled, boolean expanded, long spacing, Function0 onClick, Function1 onValueChange, Modifier contentModifier, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.textModifier = textModifier;
        this.text = text;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.expanded = expanded;
        this.spacing = spacing;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.contentModifier = contentModifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // The stored flags get bit 0 set and go through RecomposeScopeImplKt.a. A second argument
        // that is not an Integer throws ClassCastException at the unboxing above, before this line
        // runs.
        int flags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        Modifier textModifier = this.textModifier;
        String text = this.text;
        TextStyle textStyle = this.textStyle;
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        long spacing = this.spacing;
        Function0 onClick = this.onClick;
        Function1 onValueChange = this.onValueChange;
        Modifier contentModifier = this.contentModifier;
        GiftCardKt.DashedTextField(modifier, textModifier, text, textStyle, enabled, expanded, spacing, onClick, onValueChange, contentModifier, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
