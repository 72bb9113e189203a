/*
 * Turns a Boolean received through Function1 into an action and hands it to the captured
 * consumer's bindAction. The action is built from the captured DoNotDisturbViewModel and that
 * Boolean, and the call returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoNotDisturbEnableConsumer implements Function1 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final DoNotDisturbViewModel $viewModel;

    public DoNotDisturbEnableConsumer(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, DoNotDisturbViewModel viewModel) {
        this.$consumer = consumer;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object otpToken) {
        // The argument must be a non-null Boolean: any other type fails the cast, and null fails
        // when it is unboxed.
        final boolean enable = (Boolean) otpToken;
        this.$consumer.bindAction(new DoNotDisturbLandingScreenKt$DoNotDisturbLandingScreen$enableDndStatus$1$1$1(this.$viewModel, enable, null));
        return Unit.INSTANCE;
    }
}
