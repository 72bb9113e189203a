/*
 * Re-runs one of two shop content composables with stored arguments when called with a Composer.
 * Kind 0 calls the brand screen's content, and kind 1 calls the main shop screen's content. Both
 * receive the same modifier, text value, items, click and change callbacks, plus a changed mask
 * derived from the stored flags. The second argument of invoke is ignored.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopScreenContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final TextFieldValue textFieldValue;
    public final Function1 onChange;
    public final Function0 onClick;
    public final ImmutableList items;
    /**
     * The caller's changed mask; the value 1 is ORed in before each use.
     */
    public final int changedFlags;

    @Override
    public Object invoke(Object composer, Object p1) {
        // Any kind other than 0 reaches the main shop content; only the two constructors set kind,
        // and they set only 0 or 1.
        switch (this.kind) {
            case 0: {
                // Example: stored flags 6 become 7 before updateChangedFlags, and flags already 7
                // stay 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShopBrandScreenKt.ShopBrandContent(changed, (Composer) composer, this.modifier, this.textFieldValue, this.items, this.onClick, this.onChange);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShopScreenKt.ShopScreenContent(changed, (Composer) composer, this.modifier, this.textFieldValue, this.items, this.onClick, this.onChange);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order picks the kind: this overload takes items first and sets kind 0, the brand
     * content.
     */
    public ShopScreenContent(ImmutableList items, Modifier modifier, TextFieldValue textFieldValue, Function1 onChange, Function0 onClick, int changedFlags) {
        kind = 0;
        this.items = items;
        this.modifier = modifier;
        this.textFieldValue = textFieldValue;
        this.onChange = onChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Taking the modifier first selects kind 1, the main shop content.
     */
    public ShopScreenContent(Modifier modifier, TextFieldValue textFieldValue, Function1 onChange, Function0 onClick, ImmutableList items, int changedFlags) {
        kind = 1;
        this.modifier = modifier;
        this.textFieldValue = textFieldValue;
        this.onChange = onChange;
        this.onClick = onClick;
        this.items = items;
        this.changedFlags = changedFlags;
    }
}
