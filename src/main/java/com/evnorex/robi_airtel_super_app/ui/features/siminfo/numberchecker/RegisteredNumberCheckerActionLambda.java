/*
 * Wraps a deferred action for the registered-number checker. invoke builds a new job object from
 * the captured SimInfoViewModel, MutableState and NavHostController and passes it to the captured
 * consumer's bindAction. A fresh job is built on every call, so repeated invocations bind separate
 * objects, and what bindAction does with them is up to the consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.SimInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisteredNumberCheckerActionLambda implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final SimInfoViewModel viewModel;
    public final MutableState state;
    public final NavHostController navController;

    public RegisteredNumberCheckerActionLambda(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, SimInfoViewModel simInfoViewModel, MutableState mutableState, NavHostController navHostController) {
        this.consumer = consumer;
        this.viewModel = simInfoViewModel;
        this.state = mutableState;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.consumer;
        SimInfoViewModel simInfoViewModel = this.viewModel;
        MutableState mutableState = this.state;
        NavHostController navHostController = this.navController;
        // The trailing null fills the job's last constructor argument, and the three captured
        // values go in ahead of it in this fixed order.
        consumer.bindAction(new RegisteredNumberCheckerScreenKt$RegisteredNumberCheckerScreen$2$1$2$1$1(simInfoViewModel, mutableState, navHostController, null));
        return Unit.INSTANCE;
    }
}
