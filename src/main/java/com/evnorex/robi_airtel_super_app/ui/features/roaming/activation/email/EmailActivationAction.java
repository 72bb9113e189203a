/*
 * Click handler for the roaming email step. On invoke it builds a new task object from the view
 * model and the email state, with a null last argument, and hands it to the user-action consumer.
 * It returns Unit so Kotlin callers can use it as a () -> Unit lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmailActivationAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final RoamingActivationViewModel viewModel;
    /**
     * The state holder itself is passed on to the task, not a snapshot of its current value.
     */
    public final MutableState emailState;

    public EmailActivationAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, RoamingActivationViewModel viewModel, MutableState emailState) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.emailState = emailState;
    }

    @Override
    public final Object invoke() {
        this.consumer.consume(new EmailForRoamingActivationScreenKt$EmailForRoamingActivationScreen$1$2$1$3$1$1(
                this.viewModel,
                this.emailState,
                null));
        return Unit.INSTANCE;
    }
}
