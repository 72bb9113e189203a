/*
 * Closes an account-selection dialog from a no-argument callback: it sets a shared flag state to
 * true and the dialog state to false, then clears one selection on the view model, chosen by the
 * variant.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountDialogDismissAction implements Function0 {
    public final int variant;
    public final AccountViewModel viewModel;
    public final MutableState flagState;
    public final MutableState dialogState;

    public AccountDialogDismissAction(AccountViewModel viewModel, MutableState flagState, MutableState dialogState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.flagState = flagState;
        this.dialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 clears the parent-accounts selection. Every other value, not just 1, clears
        // the linked-accounts selection.
        switch (this.variant) {
            case 0:
                // Both branches write the two states in the same order before they call the view
                // model.
                this.flagState.setValue(Boolean.TRUE);
                this.dialogState.setValue(Boolean.FALSE);
                this.viewModel.setParentAccountsSelected(false);
                return Unit.INSTANCE;
            default:
                this.flagState.setValue(Boolean.TRUE);
                this.dialogState.setValue(Boolean.FALSE);
                this.viewModel.setLinkedAccountsSelected(false);
                return Unit.INSTANCE;
        }
    }
}
