/*
 * Runs the confirm step of the pay-now sheet: invoke hides the sheet by writing false to
 * sheetVisibleState and then calls PayNowSectionKt.initiatePayment with the analytics manager,
 * both view models, the consumer and the two State holders. variant picks only the trailing
 * arguments: 0 passes true and 128, 1 passes false and 128, and any other value passes false and
 * 192, with null before the last number in every case. All other inputs come unchanged from the
 * constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayNowConfirmAction implements Function0 {
    // Selects the flag and mask passed to initiatePayment
    public final int variant;
    public final MutableState sheetVisibleState;
    public final AnalyticsManager analyticsManager;
    public final AmountRechargeViewModel amountRechargeViewModel;
    public final GooglePayViewModel googlePayViewModel;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final State firstState;
    public final State secondState;

    /**
     * variant is the last constructor parameter although it is stored first, so callers must put
     * it after secondState.
     */
    public PayNowConfirmAction(MutableState sheetVisibleState, AnalyticsManager analyticsManager, AmountRechargeViewModel amountRechargeViewModel, GooglePayViewModel googlePayViewModel, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, State firstState, State secondState, int variant) {
        this.variant = variant;
        this.sheetVisibleState = sheetVisibleState;
        this.analyticsManager = analyticsManager;
        this.amountRechargeViewModel = amountRechargeViewModel;
        this.googlePayViewModel = googlePayViewModel;
        this.consumer = consumer;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.sheetVisibleState;
        AmountRechargeViewModel amountRechargeViewModel = this.amountRechargeViewModel;
        GooglePayViewModel googlePayViewModel = this.googlePayViewModel;
        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.consumer;
        // firstState and secondState are passed on as holders, not as their current values.
        State state = this.firstState;
        State state2 = this.secondState;
        switch (i) {
            case 0:
                // The sheet flag is written before the payment call, so the sheet is already set
                // hidden even if initiatePayment throws.
                mutableState.setValue(Boolean.FALSE);
                PayNowSectionKt.initiatePayment(this.analyticsManager, amountRechargeViewModel, googlePayViewModel, consumer, state, state2, true, null, 128);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                PayNowSectionKt.initiatePayment(this.analyticsManager, amountRechargeViewModel, googlePayViewModel, consumer, state, state2, false, null, 128);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                // Any variant other than 0 or 1, such as 2 or -1, ends here and passes 192 in
                // place of 128.
                PayNowSectionKt.initiatePayment(this.analyticsManager, amountRechargeViewModel, googlePayViewModel, consumer, state, state2, false, null, 192);
                return Unit.INSTANCE;
        }
    }
}
