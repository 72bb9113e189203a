/*
 * Holds the arguments of one card composable so the Compose runtime can call it again with a fresh
 * Composer when that card's scope restarts. The overload taking the boolean before the Function0
 * sets variant 0, which re-invokes CarryForwardContextualCard. The overload taking the Function0
 * first sets variant 1, which re-invokes ContextualCardLayout. invoke receives a Composer and an
 * Integer, rebuilds the flag word, and forwards the stored texts, modifier, action and boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CarryForwardCardLambda implements Function2 {
    public final int variant;
    /**
     * Changed-flag bits captured from the original call. invoke ORs in bit 0 and runs the result
     * through updateChangedFlags before passing it on.
     */
    public final int changed;
    /**
     * Defaults bitmask, forwarded unchanged to whichever composable the variant selects.
     */
    public final int defaults;
    public final Function0 action;
    public final Modifier modifier;
    public final String firstText;
    public final String secondText;
    public final boolean flag;

    /**
     * Only the order of the Function0 and boolean parameters tells this overload apart from the
     * next one, and that order alone decides the variant.
     */
    public CarryForwardCardLambda(String str, String str2, Modifier modifier, Function0 function0, boolean z, int i, int i2) {
        this.variant = 1;
        this.firstText = str;
        this.secondText = str2;
        this.modifier = modifier;
        this.action = function0;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    public CarryForwardCardLambda(String str, String str2, Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.firstText = str;
        this.secondText = str2;
        this.modifier = modifier;
        this.flag = z;
        this.action = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only the type of the Integer argument is checked and its value is ignored; the
                // flags come from the captured changed word instead.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.firstText;
                String str2 = this.secondText;
                Function0 function0 = this.action;
                CarryForwardContextualCardKt.CarryForwardContextualCard(a, this.defaults, composer, this.modifier, str, str2, function0, this.flag);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.flag;
                int i = this.defaults;
                String str3 = this.firstText;
                String str4 = this.secondText;
                CarryForwardContextualCardKt.ContextualCardLayout(a2, i, composer2, this.modifier, str3, str4, this.action, z);
                return Unit.INSTANCE;
        }
    }
}
