/*
 * Lets the Compose runtime rerun CarryForwardPacksBottomSheet with a fresh Composer by holding the
 * arguments of the first call: a boolean, an action, a modifier, a BuyingAgainstPack and a list of
 * items. The constructor's last int becomes variant. Both branches of invoke make the same call,
 * so any variant value yields the same sheet.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CarryForwardPacksSheetLambda implements Function2 {
    public final int variant;
    public final Function0 action;
    public final Modifier modifier;
    public final BuyingAgainstPack pack;
    public final List items;
    public final int changed;
    public final boolean flag;

    public CarryForwardPacksSheetLambda(boolean z, Function0 function0, Modifier modifier, BuyingAgainstPack buyingAgainstPack, List list, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.action = function0;
        this.modifier = modifier;
        this.pack = buyingAgainstPack;
        this.items = list;
        // Only one flag word is captured; there is no defaults field, and invoke passes a literal
        // 0 in that position.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is ORed into changed before updateChangedFlags. The Integer argument is
                // cast and otherwise unused.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List list = this.items;
                CarryForwardPacksBottomSheetKt.CarryForwardPacksBottomSheet(this.flag, this.action, this.modifier, this.pack, list, composer, a, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List list2 = this.items;
                CarryForwardPacksBottomSheetKt.CarryForwardPacksBottomSheet(this.flag, this.action, this.modifier, this.pack, list2, composer2, a2, 0);
                return Unit.INSTANCE;
        }
    }
}
