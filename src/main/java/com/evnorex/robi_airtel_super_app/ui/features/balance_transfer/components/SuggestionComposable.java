/*
 * Composable restart lambda that renders one of two amount-suggestion composables using the same
 * captured modifier, selection callback and amount. A variant of 0 renders
 * TransferAmountSuggestion and any other value renders AmountSuggestion. Both receive the Composer
 * passed in and the stored change flags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.AmountSuggestionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuggestionComposable implements Function2 {
    // Selects which suggestion composable is rendered.
    public final int variant;
    public final Modifier $modifier;
    public final Function1<Integer, Unit> $onSelected;
    public final Integer $amount;
    /**
     * These change flags come from the original call and are reused on every invocation instead of
     * being taken from the second argument.
     */
    public final int $$changed;

    public SuggestionComposable(Modifier modifier, Function1<Integer, Unit> onSelected, Integer amount, int $$changed, int i) {
        this.variant = i;
        this.$modifier = modifier;
        this.$onSelected = onSelected;
        this.$amount = amount;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.variant) {
            case 0 -> {
                Composer p0 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 turns a stored value of 4 into 5, while a stored 5 stays 5.
                // updateChangedFlags then adjusts the result before it is passed on as the
                // composable's flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransferAmountSuggestionKt.TransferAmountSuggestion(this.$modifier, this.$onSelected, this.$amount, p0, changedFlags);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer p02 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AmountSuggestionKt.AmountSuggestion(this.$modifier, this.$onSelected, this.$amount, p02, changedFlags);
                yield Unit.INSTANCE;
            }
        };
    }
}
