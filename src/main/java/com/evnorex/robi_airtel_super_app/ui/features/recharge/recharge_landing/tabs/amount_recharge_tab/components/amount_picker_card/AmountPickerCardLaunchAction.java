/*
 * Defers an amount-picker action: when invoked, it wraps the view model and two state holders in a
 * new AmountPickerCardKt$AmountPickerCard$2$1$1$1$1$1$1$1 block and hands that block to the
 * captured consumer's bindAction. The four references are fixed at construction, and every invoke
 * builds a fresh block from them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmountPickerCardLaunchAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final AmountRechargeViewModel viewModel;
    public final MutableState mutableState;
    public final State amountState;

    public AmountPickerCardLaunchAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, AmountRechargeViewModel viewModel, MutableState mutableState, State amountState) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.mutableState = mutableState;
        this.amountState = amountState;
    }

    @Override
    public final Object invoke() {
        State amountState = this.amountState;
        AmountRechargeViewModel viewModel = this.viewModel;
        MutableState mutableState = this.mutableState;
        // The state holders themselves are passed, not their current values, and the block's last
        // argument is null.
        AmountPickerCardKt$AmountPickerCard$2$1$1$1$1$1$1$1 launchBlock = new AmountPickerCardKt$AmountPickerCard$2$1$1$1$1$1$1$1(viewModel, mutableState, amountState, null);
        consumer.bindAction(launchBlock);
        // Any return value of bindAction is discarded, and the caller always gets Unit.
        return Unit.INSTANCE;
    }
}
