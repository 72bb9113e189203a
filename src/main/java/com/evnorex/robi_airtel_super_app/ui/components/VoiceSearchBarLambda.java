/*
 * Stores the arguments of a VoiceSearchBarKt.VoiceSearchBar call, including the current
 * TextFieldValue and its change callback, and replays that call against the Composer passed to
 * invoke, returning Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VoiceSearchBarLambda implements Function2 {
    /**
     * Fixed at construction, so passing a newer TextFieldValue needs a new instance of this class.
     */
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String hint;
    public final long firstColor;
    public final long secondColor;
    public final BorderStroke border;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public VoiceSearchBarLambda(TextFieldValue value, Function1 onValueChange, Modifier modifier, String hint, long firstColor, long secondColor, BorderStroke border, boolean enabled, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.hint = hint;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.border = border;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changed gets its lowest bit set before updateChangedFlags, so 6 becomes 7; defaults is
        // passed through unchanged, and the second argument of invoke is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        int defaults = this.defaults;
        VoiceSearchBarKt.VoiceSearchBar(this.value, this.onValueChange, this.modifier, this.hint, this.firstColor, this.secondColor, this.border, enabled, (Composer) composerArg, flags, defaults);
        return Unit.INSTANCE;
    }
}
