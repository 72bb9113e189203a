/*
 * Pay-now click callback that builds a fresh action bound to the captured BalanceTransferViewModel
 * on each invocation and passes it to the captured consumer's consume method. What then happens to
 * the action, such as whether it runs at once, is decided by the consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayNowClickHandler implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final BalanceTransferViewModel $viewModel;

    public PayNowClickHandler(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, BalanceTransferViewModel balanceTransferViewModel) {
        this.$consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.$viewModel = balanceTransferViewModel;
    }

    @Override
    public final Object invoke() {
        // A new action is made for every click, so clicks never share an action instance.
        TransferNowBottomSectionKt$TransferNowBottomSection$onPayNowClicked$1$1$1 action = new TransferNowBottomSectionKt$TransferNowBottomSection$onPayNowClicked$1$1$1(this.$viewModel,
                null);
        this.$consumer.consume(action);
        return Unit.INSTANCE;
    }
}
