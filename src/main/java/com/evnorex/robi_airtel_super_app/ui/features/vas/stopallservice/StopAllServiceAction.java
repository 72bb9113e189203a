/*
 * Callback that binds the stop-all-services action to a consumer when invoked. It builds a fresh
 * StopAllServiceScreenKt coroutine block that captures the stored view model and navigation
 * controller, then passes that block to the consumer's bindAction. All three references are fixed
 * at construction, and invoke returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopAllServiceAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final StopAllServiceViewModel viewModel;
    public final NavHostController navController;

    public StopAllServiceAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, StopAllServiceViewModel stopAllServiceViewModel, NavHostController navHostController) {
        this.consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.viewModel = stopAllServiceViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StopAllServiceViewModel stopAllServiceViewModel = this.viewModel;
        NavHostController navHostController = this.navController;
        // A new block is built on every invoke, so repeated calls hand the consumer a different
        // object each time; null is passed as the block's last constructor argument.
        StopAllServiceScreenKt$StopAllServiceScreen$1$1$1$1$1$1 action = new StopAllServiceScreenKt$StopAllServiceScreen$1$1$1$1$1$1(stopAllServiceViewModel, navHostController, null);
        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 = this.consumer;
        autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1.bindAction(action);
        return Unit.INSTANCE;
    }
}
