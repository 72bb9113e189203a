/*
 * Click callback whose only work is to build a block and pass it to an auto user action consumer.
 * It is built with the consumer, the carry-forward view model, the carry-forward data and a
 * MutableState. Each invoke wraps the last three in a new
 * CarryForwardContextualCardKt$CarryForwardExpiryCard$4$1$1 and hands it to consumer.bindAction,
 * then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData;
import com.evnorex.robi_airtel_super_app.ui.features.carry_forward.CarryForwardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CarryForwardExpiryClickAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final CarryForwardData data;
    public final MutableState state;
    public final CarryForwardViewModel viewModel;

    public CarryForwardExpiryClickAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, CarryForwardViewModel carryForwardViewModel, CarryForwardData carryForwardData, MutableState mutableState) {

        this.consumer = consumer;
        this.viewModel = carryForwardViewModel;
        this.data = carryForwardData;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        CarryForwardData carryForwardData = this.data;

        MutableState mutableState = this.state;

        CarryForwardViewModel carryForwardViewModel = this.viewModel;

        // A new block is created on every click, so each call binds a fresh object holding the
        // stored view model, data and state; the fourth constructor argument is passed as null.
        CarryForwardContextualCardKt$CarryForwardExpiryCard$4$1$1 block = new CarryForwardContextualCardKt$CarryForwardExpiryCard$4$1$1(
                carryForwardViewModel, carryForwardData, mutableState, null);

        this.consumer.bindAction(block);

        return Unit.INSTANCE;
    }
}
