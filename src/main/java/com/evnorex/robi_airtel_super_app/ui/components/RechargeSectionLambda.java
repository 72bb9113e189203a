/*
 * Replays a RechargeSection call for Compose. The modifier, title, amount figures, content lambda
 * and five callbacks are captured at construction. They are passed back with a supplied Composer,
 * along with two changed masks and a defaults mask.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RechargeSectionLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    /**
     * amount, rate, maxAmount and cashback are boxed types, so each may be null and is forwarded
     * as captured.
     */
    public final Integer amount;
    public final Float rate;
    public final Integer maxAmount;
    public final Function2 content;
    public final Function1 onAmountChange;
    public final Function1 onRechargeClick;
    public final Function1 onNumberChange;
    public final Function1 onPaymentSelect;
    public final Float cashback;
    public final Function1 onError;
    public final int changed;
    public final int changed1;
    /**
     * defaults is passed through as captured; unlike the changed masks, it never goes through
     * updateChangedFlags.
     */
    public final int defaults;

    public RechargeSectionLambda(Modifier modifier, String title, Integer amount, Float rate, Integer maxAmount, Function2 content, Function1 onAmountChange, Function1 onRechargeClick, Function1 onNumberChange, Function1 onPaymentSelect, Float cashback, Function1 onError, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.amount = amount;
        this.rate = rate;
        this.maxAmount = maxAmount;
        this.content = content;
        this.onAmountChange = onAmountChange;
        this.onRechargeClick = onRechargeClick;
        this.onNumberChange = onNumberChange;
        this.onPaymentSelect = onPaymentSelect;
        this.cashback = cashback;
        this.onError = onError;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The runtime's own changed argument is unboxed and discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The first mask gets its lowest bit set to mark the re-run as forced. The second keeps
        // its bits and only goes through updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function1 onError = this.onError;
        RechargeSectionKtKt.RechargeSection(this.modifier, this.title, this.amount, this.rate, this.maxAmount, this.content, this.onAmountChange, this.onRechargeClick, this.onNumberChange, this.onPaymentSelect, this.cashback, onError, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
