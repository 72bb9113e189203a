/*
 * Adapts a text-field call to a two-argument function. It captures every argument of
 * InputTextFieldWithLabel plus two flag words, and on invoke it replays that call with the
 * composer it receives. The captured values are fixed at construction, so every invocation passes
 * the same inputs and only the composer comes from the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PassportInputTextFieldContent implements Function2 {
    /**
     * Before being forwarded, this flag word has its lowest bit set and is passed through
     * updateChangedFlags. $changed1 is forwarded unchanged.
     */
    public final int $changed;
    public final int $changed1;
    public final String $label;
    public final int $maxLength;
    public final Integer $maxLines;
    public final Function1 $onValueChange;
    public final String $value;
    public final KeyboardOptions $keyboardOptions;
    public final Modifier $modifier;
    public final String $hint;
    public final boolean $enabled;

    public PassportInputTextFieldContent(Modifier modifier, String value, String label, Integer maxLines, int maxLength, KeyboardOptions keyboardOptions, boolean enabled, String hint, Function1 onValueChange, int changed, int changed1) {
        this.$modifier = modifier;
        this.$value = value;
        this.$label = label;
        this.$maxLines = maxLines;
        this.$maxLength = maxLength;
        this.$keyboardOptions = keyboardOptions;
        this.$enabled = enabled;
        this.$hint = hint;
        this.$onValueChange = onValueChange;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both arguments are cast without checks: a non-Composer first argument throws
        // ClassCastException. A null second argument throws NullPointerException when unboxed;
        // otherwise its value is ignored.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, a captured $changed of 0b100 becomes 0b101 before updateChangedFlags
        // receives it.
        InputTextFieldKt.InputTextFieldWithLabel(this.$modifier, this.$value, this.$label, this.$maxLines, this.$maxLength, this.$keyboardOptions, this.$enabled, this.$hint, this.$onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
