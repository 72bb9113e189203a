/*
 * Replays one of three composable calls, each of which takes a float and one further value.
 * Selector 0 gives RobiShopItemList a list, 1 gives SecondaryCtaButton a click callback, and any
 * other value gives PrepaidBalanceRow a string. A single Object field holds whichever value the
 * chosen call needs, and invoke casts it to that type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.PrepaidBalanceUIKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final float $spacing;
    /**
     * Its type must match the selector: a List for 0, a Function0 for 1, and a String otherwise,
     * or invoke throws ClassCastException.
     */
    public final Object $items;
    public final int $$changed;
    public final int selector;

    /**
     * General constructor; it takes spacing before items, the reverse of the list constructor
     * below.
     */
    public SectionContentLambda(float spacing, Object items, int changed, int selector) {
        this.selector = selector;
        $spacing = spacing;
        $items = items;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (selector) {
            case 0:
                ((Integer) changedArg).intValue();
                // Each branch sets bit 0 of the stored flags and passes the updateChangedFlags
                // result as the last argument, after the Composer.
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                Object items = $items;
                RobiShopSectionKt.RobiShopItemList((List) items, $spacing, (Composer) composerArg, changed);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                Object onClick = $items;
                PackDetailsScreenKt.SecondaryCtaButton($spacing, (Function0) onClick, (Composer) composerArg, changed2);
                return Unit.INSTANCE;
            // Any selector other than 0 or 1, such as 2, reaches PrepaidBalanceRow.
            default:
                ((Integer) changedArg).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                Object text = $items;
                PrepaidBalanceUIKt.PrepaidBalanceRow($spacing, (String) text, (Composer) composerArg, changed3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes selector at 0, so items passed here always reach RobiShopItemList.
     */
    public SectionContentLambda(List items, float spacing, int changed) {
        selector = 0;
        $items = items;
        $spacing = spacing;
        $$changed = changed;
    }

}
