/*
 * Callback for the accounts tab that runs one of three actions, chosen by kind. Kinds 0 and 1
 * mirror each other: each sets dialogVisible false and the menu and relogin states true, sets the
 * last state false, and marks exactly one of the view model's two actions as selected. Kind 2 sets
 * the dialog state false and binds an AccountsTab action to the first consumer, built from the
 * view model, the second consumer and the Context. The first constructor serves kinds 0 and 1 and
 * the second serves kind 2. Because invoke casts the shared Object fields by kind, mixing them
 * throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountActionsAction implements Function0 {
    /**
     * Kinds 0 and 1 come from the first constructor's kind argument, and the second constructor
     * fixes kind at 2. Any value other than 0 or 1 takes the default branch and expects the kind 2
     * field types.
     */
    public final int kind;
    // Kind 2 keeps the Context here, the other kinds a boolean state.
    public final Object contextOrState;
    public final MutableState<Boolean> dialogVisible;
    // Kind 2 keeps the action consumer here, the other kinds a boolean state.
    public final Object menuVisibleOrConsumer;
    // Kind 2 keeps the consumer handed to the bound action here, the other kinds a boolean state.
    public final Object openAfterReloginOrConsumer;
    public final AccountViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dialogVisible.setValue(false);
                ((MutableState) this.menuVisibleOrConsumer).setValue(true);
                this.viewModel.setFirstActionSelected(true);
                ((MutableState) this.openAfterReloginOrConsumer).setValue(true);
                ((MutableState) this.contextOrState).setValue(false);
                // After the first action is set true above, this leaves only the first action
                // selected. Kind 1 below does the reverse.
                this.viewModel.setSecondActionSelected(false);
                return Unit.INSTANCE;
            case 1:
                this.dialogVisible.setValue(false);
                ((MutableState) this.menuVisibleOrConsumer).setValue(true);
                this.viewModel.setSecondActionSelected(true);
                ((MutableState) this.openAfterReloginOrConsumer).setValue(true);
                ((MutableState) this.contextOrState).setValue(false);
                this.viewModel.setFirstActionSelected(false);
                return Unit.INSTANCE;
            default:
                // The dialog state is set false before the action is bound, in every branch.
                this.dialogVisible.setValue(false);
                ((AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.menuVisibleOrConsumer).bindAction(new AccountsTabKt$AccountsTab$8$1$13$1$1$1(this.viewModel, (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.openAfterReloginOrConsumer, (Context) this.contextOrState, null));
                return Unit.INSTANCE;
        }
    }

    public AccountActionsAction(AccountViewModel viewModel, MutableState<Boolean> dialogVisible, MutableState<Boolean> menuVisible, MutableState<Boolean> openAfterRelogin, MutableState<Boolean> state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.dialogVisible = dialogVisible;
        this.menuVisibleOrConsumer = menuVisible;
        this.openAfterReloginOrConsumer = openAfterRelogin;
        this.contextOrState = state;
    }

    public AccountActionsAction(Context context, MutableState<Boolean> dialogVisible, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 secondConsumer, AccountViewModel viewModel) {
        this.kind = 2;
        this.menuVisibleOrConsumer = actionConsumer;
        this.dialogVisible = dialogVisible;
        this.viewModel = viewModel;
        this.openAfterReloginOrConsumer = secondConsumer;
        this.contextOrState = context;
    }
}
