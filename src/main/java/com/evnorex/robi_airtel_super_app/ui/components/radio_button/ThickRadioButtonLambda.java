/*
 * Stores the arguments of a ThickBorderRadioButton call and issues the call again with the
 * Composer given to invoke. The branch field is stored, but both switch arms make the identical
 * call.
 */
package com.evnorex.robi_airtel_super_app.ui.components.radio_button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThickRadioButtonLambda implements Function2 {
    public final int branch;
    public final Modifier modifier;
    public final Function0 onClick;
    public final float size;
    public final boolean enabled;
    public final int changedFlags;
    public final boolean selected;

    /**
     * The constructor takes changedFlags and then branch last, an order that differs from the
     * field declarations.
     */
    public ThickRadioButtonLambda(Modifier modifier, boolean selected, boolean enabled, float size, Function0 onClick, int changedFlags, int branch) {
        this.branch = branch;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.size = size;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                // The Integer second argument is unboxed and discarded.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // There is only one changed mask here. Its lowest bit is set before
                // updateChangedFlags, so a stored 2 is forwarded as updateChangedFlags(3).
                ThickRadioButtonKt.ThickBorderRadioButton(this.modifier, this.selected, this.enabled, this.size, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ThickRadioButtonKt.ThickBorderRadioButton(this.modifier, this.selected, this.enabled, this.size, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
