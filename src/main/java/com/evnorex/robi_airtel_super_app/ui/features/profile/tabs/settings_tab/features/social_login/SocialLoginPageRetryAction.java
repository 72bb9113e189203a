/*
 * Retry callback: each invocation passes a new SocialLoginPageKt$SocialLoginPage$3$1$1$1 block,
 * built from the view model alone, to the consumer's bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialLoginPageRetryAction implements Function0<Unit> {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final SocialLoginPageViewModel $viewModel;

    public SocialLoginPageRetryAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, SocialLoginPageViewModel viewModel) {
        this.$consumer = autoUserActionConsumer;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A new block is created on every call, so repeated retries each bind their own instance
        // instead of sharing one.
        this.$consumer.bindAction(new SocialLoginPageKt$SocialLoginPage$3$1$1$1(this.$viewModel, null));
        return Unit.INSTANCE;
    }
}
