/*
 * Binds a passport submission step to an action consumer. On invoke it creates a submit block that
 * captures the view model, hands it to the consumer's bindAction and returns Unit. The selector
 * picks which screen's block is built.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PassportSubmitAction implements Function0 {
    public final int selector;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final PassportSubmissionViewModel $viewModel;

    public PassportSubmitAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, PassportSubmissionViewModel viewModel, int selector) {
        this.selector = selector;
        this.$consumer = consumer;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Selector 0 builds the first submission screen's block, and every other value builds the
        // V2 screen's block. Both blocks receive the view model and null as their second argument.
        switch (this.selector) {
            case 0:
                PassportInfoSubmissionScreenKt$PassportInfoSubmissionScreen$5$1$2$1$1 submitAction = new PassportInfoSubmissionScreenKt$PassportInfoSubmissionScreen$5$1$2$1$1(this.$viewModel, null);
                // A new block object is built on each invoke; nothing is called on the view model
                // directly here.
                this.$consumer.bindAction(submitAction);
                return Unit.INSTANCE;
            default:
                PassportInfoSubmissionScreenV2Kt$PassportInfoSubmissionScreenV2$3$1$2$1$1 submitActionV2 = new PassportInfoSubmissionScreenV2Kt$PassportInfoSubmissionScreenV2$3$1$2$1$1(this.$viewModel, null);
                this.$consumer.bindAction(submitActionV2);
                return Unit.INSTANCE;
        }
    }
}
