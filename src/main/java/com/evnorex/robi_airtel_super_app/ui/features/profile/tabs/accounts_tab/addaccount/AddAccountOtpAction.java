/*
 * Submits the phone-number prompt screen's send task to a consumer. Invoking it with no arguments
 * wraps the add-account view model and a shared state in a new task object, hands it to
 * consumer.consume and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AddAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddAccountOtpAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final AddAccountViewModel viewModel;
    public final MutableState state;

    public AddAccountOtpAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, AddAccountViewModel viewModel, MutableState state) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a fresh task, so repeated invocations each submit their own task. The
        // null is the task's last constructor argument.
        this.consumer.consume(new PhoneNumberPromptScreenKt$PhoneNumberPromptScreen$sendOtpClickListener$1$1$1(this.viewModel, this.state, null));
        return Unit.INSTANCE;
    }
}
