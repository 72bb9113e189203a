/*
 * Handles an amount tap: it first clears focus through the captured FocusManager, then reports the
 * captured amount to the onAmountSelected callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearFocusAndSelectAmount implements Function0 {
    public final FocusManager focusManager;
    public final Function1 onAmountSelected;
    public final Integer amount;

    public ClearFocusAndSelectAmount(FocusManager focusManager, Function1 onAmountSelected, Integer amount) {
        this.focusManager = focusManager;
        this.onAmountSelected = onAmountSelected;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        // Focus clearing is requested with force set to false, and this happens before the
        // selection is reported.
        this.focusManager.clearFocus(false);
        // amount is an Integer and may be null; it is forwarded unchanged, without unboxing.
        this.onAmountSelected.invoke(this.amount);
        return Unit.INSTANCE;
    }
}
