/*
 * Wraps one deferred step. When invoked, it builds a SocialLoginPageKt$SocialLoginPage$3$2$1$1
 * from the view model and the activity and passes it to the consumer's bindAction. It returns Unit
 * in every case.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import android.app.Activity;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialLoginActivityAction implements Function0<Unit> {
    public final Activity $activity;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final SocialLoginPageViewModel $viewModel;

    public SocialLoginActivityAction(Activity activity, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, SocialLoginPageViewModel viewModel) {
        this.$activity = activity;
        this.$consumer = autoUserActionConsumer;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Activity activity = this.$activity;
        // With a null activity the block is never built and bindAction is not called, so the
        // invocation does nothing but return Unit.
        if (activity != null) {
            this.$consumer.bindAction(new SocialLoginPageKt$SocialLoginPage$3$2$1$1(this.$viewModel, activity, null));
        }
        return Unit.INSTANCE;
    }
}
