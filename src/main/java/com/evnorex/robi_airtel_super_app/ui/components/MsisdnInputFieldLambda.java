/*
 * Repeats one MsisdnInputField call using the values captured at construction. invoke reads every
 * field back and forwards the field values along with the composer it receives. Two separate ints
 * are kept: one is passed as an ordinary argument, and the other is the mask that goes through
 * updateChangedFlags. The MutableState is the same object on every replay, so focus written into
 * it persists between invocations.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MsisdnInputFieldLambda implements Function2 {
    public final MutableState $focusState;
    public final Function2 $leading;
    public final Modifier $modifier;
    public final Function1 $onClear;
    public final Function1 $onImeAction;
    public final Function1 $onValueChange;
    public final Function2 $trailing;
    /**
     * Despite its name, $value holds the TextStyle. The entered text is in $value$inlined.
     */
    public final TextStyle $value;
    public final String $value$inlined;
    public final int $$changed;
    public final int $$changed1$inlined;
    public final int $$default1$inlined;

    public MsisdnInputFieldLambda(Modifier modifier, String value, Function1 onValueChange, int changed, Function2 leading, Function2 trailing, Function1 onImeAction, Function1 onClear, MutableState focusState, TextStyle textStyle, int changed1, int default1) {
        this.$modifier = modifier;
        this.$value$inlined = value;
        this.$onValueChange = onValueChange;
        // $$changed is stored here as the fourth constructor argument and later passed in that
        // same position, not as the recomposition mask.
        this.$$changed = changed;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$onImeAction = onImeAction;
        this.$onClear = onClear;
        this.$focusState = focusState;
        this.$value = textStyle;
        // $$changed1$inlined is the mask that is ORed with 1 and updated. $$default1$inlined marks
        // defaulted parameters and is forwarded as is.
        this.$$changed1$inlined = changed1;
        this.$$default1$inlined = default1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.$modifier;
        String value = this.$value$inlined;
        Function1 onValueChange = this.$onValueChange;
        int changed = this.$$changed;
        Function2 leading = this.$leading;
        Function2 trailing = this.$trailing;
        Function1 onImeAction = this.$onImeAction;
        Function1 onClear = this.$onClear;
        MutableState focusState = this.$focusState;
        TextStyle textStyle = this.$value;
        int changed1 = this.$$changed1$inlined;
        // The Integer passed to invoke is unboxed and ignored. For example, a $$changed1$inlined
        // of 8 enters updateChangedFlags as 9, while $$changed goes through untouched.
        MsisdnInputFieldKt.MsisdnInputField(modifier, value, onValueChange, changed, leading, trailing, onImeAction, onClear, focusState, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1), this.$$default1$inlined);
        return Unit.INSTANCE;
    }
}
