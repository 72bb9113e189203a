/*
 * Hides a dialog and then submits a refresh task: invoking it sets the dialog state to false and
 * passes a new task, built from the view model and actionConsumer, to consumer.consume, returning
 * Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountRefreshAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final MutableState dialogState;
    public final AccountViewModel viewModel;
    /**
     * Goes into the task as an AutoUserActionConsumer, while the consumer field is the object that
     * receives the task. The constructor takes them as separate arguments.
     */
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer;

    public AccountRefreshAction(MutableState dialogState, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer, AccountViewModel viewModel) {
        this.consumer = consumer;
        this.dialogState = dialogState;
        this.viewModel = viewModel;
        this.actionConsumer = actionConsumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The dialog state is cleared before the task is submitted, so the dialog is already
        // marked closed whatever the task later does.
        this.dialogState.setValue(Boolean.FALSE);
        // A new task is built on every invocation. The trailing null is its last constructor
        // argument.
        this.consumer.consume(new AccountsTabKt$AccountsTab$8$1$16$1$1$1(this.viewModel, (AutoUserActionConsumer) this.actionConsumer, null));
        return Unit.INSTANCE;
    }
}
