/*
 * Turns a Boolean callback into a dialog request. invoke wraps the captured pack item and the
 * Boolean in an InternetPackConfirmation value and writes it into the shared MutableState, where
 * Compose code reading that state sees the new dialog.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InternetPackDialogHandler implements Function1 {
    public InternetPackDialogHandler(InternetPackItemUiData item, MutableState dialogState, int variant) {
        this.variant = variant;
        this.item = item;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke(Object obj) {
        boolean checked = (Boolean) obj;
        // Variant 0 builds an AutoRenewDialog. Any other value, such as 1, builds a UsePackDialog
        // from the same item and flag. A null argument fails at the unboxing above.
        switch (variant) {
            case 0:
                dialogState.setValue(new InternetPackConfirmation.AutoRenewDialog(item, checked));
                return Unit.INSTANCE;
            default:
                dialogState.setValue(new InternetPackConfirmation.UsePackDialog(item, checked));
                return Unit.INSTANCE;
        }
    }

    public final int variant;
    public final InternetPackItemUiData item;
    public final MutableState dialogState;
}
