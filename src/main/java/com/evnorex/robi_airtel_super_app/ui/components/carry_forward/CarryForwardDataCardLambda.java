/*
 * Captures the arguments of CarryForwardExpiryCard so the Compose runtime can rerun that
 * composable with a new Composer. The constructor stores the carry-forward data, the pack item, a
 * text, a modifier and two flag words, and its last int becomes variant. In invoke, variant 0,
 * variant 1 and any other value all make the same CarryForwardExpiryCard call, so the variant
 * value does not change what is drawn.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarryForwardDataCardLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final CarryForwardData data;
    public final PackItemUiData item;
    public final String text;

    /**
     * The last parameter is stored as variant rather than as a flag word; changed and defaults
     * come from the two ints before it.
     */
    public CarryForwardDataCardLambda(CarryForwardData carryForwardData, PackItemUiData packItemUiData, String str, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.data = carryForwardData;
        this.item = packItemUiData;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is ORed into the captured changed word and the result goes through
                // updateChangedFlags. The incoming Integer is only cast and its value is dropped.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarryForwardContextualCardKt.CarryForwardExpiryCard(
                        this.data, this.item, this.text, this.modifier, composer, a, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarryForwardContextualCardKt.CarryForwardExpiryCard(
                        this.data, this.item, this.text, this.modifier, composer2, a2, this.defaults);
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarryForwardContextualCardKt.CarryForwardExpiryCard(
                        this.data, this.item, this.text, this.modifier, composer3, a3, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
