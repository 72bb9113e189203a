/*
 * Callback with no arguments that hides something shown through the $isVisible$delegate state and
 * then queues work on $consumer. invoke() writes false into that state, hands $consumer a new
 * ReconsiderDeletionPageKt$ReconsiderDeletionPage$2$1$2$1$1$1 built from $viewModel and
 * $deletionType, and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReconsiderDeletionAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final MutableState $isVisible$delegate;
    public final DeleteAccountViewModel $viewModel;
    public final DeletionType $deletionType;

    public ReconsiderDeletionAction(MutableState mutableState, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, DeleteAccountViewModel deleteAccountViewModel, DeletionType deletionType) {
        this.$consumer = autoUserActionConsumer;
        this.$isVisible$delegate = mutableState;
        this.$viewModel = deleteAccountViewModel;
        this.$deletionType = deletionType;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$isVisible$delegate;
        // The flag is cleared before the action is bound, on every call. Nothing in this class
        // sets it back to true.
        mutableState.setValue(Boolean.FALSE);
        // A fresh action object is built on each invocation from the view model and deletion type
        // captured in the constructor. The trailing null is passed as that object's last
        // constructor argument.
        this.$consumer.bindAction(new ReconsiderDeletionPageKt$ReconsiderDeletionPage$2$1$2$1$1$1(this.$viewModel, this.$deletionType, null));
        return Unit.INSTANCE;
    }
}
