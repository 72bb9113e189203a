/*
 * Captures the arguments of one of two composable calls so the call can be replayed later with a
 * Composer and a changed int. The constructor that is used sets kind. The RowScopeInstance
 * constructor sets 0, and invoke replays HomePageKt.appBarItem. The String constructor sets 1, and
 * invoke replays PackGiftFormComponentKt.PackGiftFormField. Both share one set of fields, and
 * subject and callback are cast back to the chosen call's types only when invoke runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackGiftFormComponentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureScreenComposable implements Function2 {
    public final int kind;
    public final int thirdValue;
    public final Function callback;
    public final boolean enabled;
    public final int secondValue;
    public final Modifier modifier;
    public final int firstValue;
    public final Object subject;
    public final int flags;

    /**
     * Sets kind 1. As invoke uses them, thirdValue here holds the caller's changed bits and flags
     * holds the default mask.
     */
    public FeatureScreenComposable(String label, Modifier modifier, boolean enabled, int firstValue, int secondValue, Function1 callback, int thirdValue, int flags) {
        this.kind = 1;
        this.subject = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callback = callback;
        this.thirdValue = thirdValue;
        this.flags = flags;
    }

    /**
     * The changed value passed in is unboxed and ignored, and the stored bits are replayed
     * instead. Bit 0 is set with | 1 before updateChangedFlags, so for example stored bits 0b100
     * go in as 0b101.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        int currentKind = this.kind;
        Composer composer = (Composer) composerObject;
        switch (currentKind) {
            case 0:
                Object scope = this.subject;
                // Kind 0 reads flags as the changed bits for appBarItem, and thirdValue as an
                // ordinary argument.
                HomePageKt.appBarItem((RowScopeInstance) scope, this.modifier, this.firstValue, this.secondValue, this.thirdValue, this.enabled, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Object label = this.subject;
                // Kind 1 swaps the roles: thirdValue is the changed word and flags is the default
                // mask passed last to PackGiftFormField.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.thirdValue | 1);
                Function1 function1 = (Function1) this.callback;
                int defaultMask = this.flags;
                PackGiftFormComponentKt.PackGiftFormField((String) label, this.modifier, this.enabled, this.firstValue, this.secondValue, function1, composer, changed, defaultMask);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0. Its argument order differs from the other constructor, and flags here holds the
     * changed bits.
     */
    public FeatureScreenComposable(RowScopeInstance scope, Modifier modifier, int firstValue, int secondValue, int thirdValue, boolean enabled, Function0 callback, int flags) {
        this.kind = 0;
        this.subject = scope;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }
}
