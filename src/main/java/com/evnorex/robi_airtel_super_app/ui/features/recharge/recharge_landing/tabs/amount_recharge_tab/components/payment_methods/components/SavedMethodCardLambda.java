/*
 * Replays one of two saved-payment-method composables with arguments captured at construction.
 * invoke takes a Composer and an Integer, recomputes the changed flags, and passes the modifier,
 * the saved method, the selected method and the selection callback in that order. variant decides
 * whether the card from this package or the list item from the subscription payment package
 * receives them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.SavedPaymentMethodListUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedMethodCardLambda implements Function2 {
    // Selects which composable invoke restarts
    public final int variant;
    public final Modifier modifier;
    public final SavedMethod savedMethod;
    public final SavedMethod selectedMethod;
    public final Function1 onSelect;
    public final int changed;

    /**
     * variant is stored first but passed last; 0 selects SavedPaymentMethodCard.
     */
    public SavedMethodCardLambda(Modifier modifier, SavedMethod savedMethod, SavedMethod selectedMethod, Function1 onSelect, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.savedMethod = savedMethod;
        this.selectedMethod = selectedMethod;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 sets the lowest bit of the stored flags, so 8 becomes 9 before
                // updateChangedFlags.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SavedMethod selected = this.selectedMethod;
                Function1 function1 = this.onSelect;
                SavedPaymentMethodCardKt.SavedPaymentMethodCard(this.modifier, this.savedMethod, selected, function1, composer, updatedChanged);
                return Unit.INSTANCE;
            // Any non-zero variant, for example 1, calls
            // SavedPaymentMethodListUIKt.SavedPaymentMethodItem with the same arguments.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SavedMethod selected2 = this.selectedMethod;
                Function1 function12 = this.onSelect;
                SavedPaymentMethodListUIKt.SavedPaymentMethodItem(this.modifier, this.savedMethod, selected2, function12, composer2, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
