/*
 * Handles the payment validation tap. It clears focus when the isValidState flag reads true and
 * calls b() on the keyboard controller when one exists. Then, if the consumer is not loading, it
 * binds a new submit block built from the view model. The focus and keyboard steps run on every
 * invoke, even when binding is skipped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoamingPaymentValidateAction implements Function0 {

    public final FocusManager $focusManager;
    public final SoftwareKeyboardController $keyboardController;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final MutableState $isValidState;
    public final RoamingPaymentViewModel $viewModel;

    @Override
    public final Object invoke() {
        // Focus clearing here is gated by isValidState, not by a focus flag; when the state is
        // false, focus stays where it is.
        if (((Boolean) this.$isValidState.getValue()).booleanValue()) {
            this.$focusManager.clearFocus(false);
        }
        SoftwareKeyboardController softwareKeyboardController = this.$keyboardController;
        if (softwareKeyboardController != null) {
            // Skipped when the controller is null; the loading check below still runs.
            softwareKeyboardController.b();
        }
        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.$consumer;
        // Only start a new request while none is loading.
        if (!((Boolean) consumer.loadingState.getValue()).booleanValue()) {
            // The block captures only the view model plus a null second argument.
            consumer.bindAction(new PaymentInitiatorScreenV2Kt$PaymentInitiatorScreenV2$4$1$1$1$1(this.$viewModel, null));
        }
        return Unit.INSTANCE;
    }

    public RoamingPaymentValidateAction(FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, MutableState isValidState, RoamingPaymentViewModel viewModel) {
        this.$focusManager = focusManager;
        this.$keyboardController = softwareKeyboardController;
        this.$consumer = consumer;
        this.$isValidState = isValidState;
        this.$viewModel = viewModel;
    }
}
