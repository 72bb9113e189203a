/*
 * Handles the payment submit tap. It first clears focus when the field is focused and calls b() on
 * the keyboard controller if one exists. It then builds a submit block capturing the view model,
 * error state, number, amount and limit states, nav controller, context and name, and hands that
 * block to the consumer's bindAction. The block receives the State objects themselves, not their
 * current values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoamingPaymentSubmitAction implements Function0 {

    public final State $amountState;
    public final Context $context;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final MutableState $errorState;
    public final FocusManager $focusManager;
    public final MutableState $isFocused;
    public final State $limitState;
    public final SoftwareKeyboardController $keyboardController;
    /**
     * Unlike the State inputs, the name is a plain String, so its value is fixed when this action
     * is built.
     */
    public final String $nameValue;
    public final State $numberState;
    public final NavHostController $navController;
    public final RoamingActivationViewModel $viewModel;

    @Override
    public final Object invoke() {
        if (((Boolean) this.$isFocused.getValue()).booleanValue()) {
            // Focus is cleared without forcing, and only when the isFocused state reads true.
            this.$focusManager.clearFocus(false);
        }
        SoftwareKeyboardController softwareKeyboardController = this.$keyboardController;
        // The controller may be null; in that case this step is skipped and submission still
        // proceeds.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.b();
        }
        RoamingActivationViewModel viewModel = this.$viewModel;
        MutableState errorState = this.$errorState;
        State numberState = this.$numberState;
        State amountState = this.$amountState;
        State limitState = this.$limitState;
        NavHostController navController = this.$navController;
        Context context = this.$context;
        String nameValue = this.$nameValue;

        PaymentInitiatorScreenKt$PaymentInitiatorScreen$5$2$3$1$1 submitAction = new PaymentInitiatorScreenKt$PaymentInitiatorScreen$5$2$3$1$1(viewModel, errorState, numberState, navController, context, nameValue, amountState, limitState, null);
        // Unlike RoamingPaymentValidateAction, this calls bindAction on every invoke without
        // reading the consumer's loadingState.
        this.$consumer.bindAction(submitAction);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from field order. numberState, amountState and limitState share the
     * type State, so swapping them at a call site still compiles but feeds the wrong values to the
     * submit block.
     */
    public RoamingPaymentSubmitAction(FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, MutableState isFocused, RoamingActivationViewModel viewModel, MutableState errorState, State numberState, NavHostController navController, Context context, String nameValue, State amountState, State limitState) {
        this.$focusManager = focusManager;
        this.$keyboardController = softwareKeyboardController;
        this.$consumer = consumer;
        this.$isFocused = isFocused;
        this.$viewModel = viewModel;
        this.$errorState = errorState;
        this.$numberState = numberState;
        this.$navController = navController;
        this.$context = context;
        this.$nameValue = nameValue;
        this.$amountState = amountState;
        this.$limitState = limitState;
    }
}
