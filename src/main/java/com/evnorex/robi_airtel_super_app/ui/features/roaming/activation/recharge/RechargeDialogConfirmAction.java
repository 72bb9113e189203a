/*
 * Confirm handler for the roaming recharge dialog. On invoke it first clears focus if the
 * visibility state holds true. It then calls b on the keyboard controller when one is present.
 * Last, it hands the consumer a new task object built from the view model, both strings, amount
 * state, navigation controller, context, flags, selected pack and selected option. The constructor
 * takes its arguments in a different order from the field declarations, so callers must follow the
 * constructor signature.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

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

public final class RechargeDialogConfirmAction implements Function0 {
    public final NavHostController navController;
    public final Context context;
    public final RoamingActivationViewModel viewModel;
    public final String rechargeNumber;
    public final String paymentReference;
    public final String selectedPack;
    public final MutableState amountState;
    public final MutableState isVisibleState;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer;
    /**
     * Passed through unchanged to the task object; this class never reads its bits.
     */
    public final int flags;
    public final State selectedOption;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;

    /**
     * There are thirteen arguments. rechargeNumber and paymentReference are adjacent Strings, and
     * amountState and isVisibleState share a type, so either pair can be swapped without a type
     * error.
     */
    public RechargeDialogConfirmAction(FocusManager focusManager, SoftwareKeyboardController keyboardController, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer, MutableState isVisibleState, RoamingActivationViewModel viewModel, String rechargeNumber, String paymentReference, MutableState amountState, NavHostController navController, Context context, int flags, String selectedPack, State selectedOption) {
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.actionConsumer = actionConsumer;
        this.isVisibleState = isVisibleState;
        this.viewModel = viewModel;
        this.rechargeNumber = rechargeNumber;
        this.paymentReference = paymentReference;
        this.amountState = amountState;
        this.navController = navController;
        this.context = context;
        this.flags = flags;
        this.selectedPack = selectedPack;
        this.selectedOption = selectedOption;
    }

    @Override
    public final Object invoke() {
        // The cast assumes the state holds a Boolean; a null or non-Boolean value throws here,
        // before anything is consumed. Passing false to clearFocus asks for a non-forced clear.
        if (((Boolean) this.isVisibleState.getValue()).booleanValue()) {
            this.focusManager.clearFocus(false);
        }
        // With a null controller this step is skipped, and the consume call below still runs.
        if (this.keyboardController != null) {
            this.keyboardController.b();
        }
        this.actionConsumer.consume(new PaymentInitiatorForRoamingActivationScreenKt$PaymentInitiatorForRoamingActivationScreen$2$2$4$1$1(
                this.viewModel,
                this.rechargeNumber,
                this.paymentReference,
                this.amountState,
                this.navController,
                this.context,
                this.flags,
                this.selectedPack,
                this.selectedOption,
                null));
        return Unit.INSTANCE;
    }
}
