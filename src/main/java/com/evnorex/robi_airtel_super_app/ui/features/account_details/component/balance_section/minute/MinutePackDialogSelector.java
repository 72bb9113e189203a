/*
 * Converts a boolean callback into a dialog request. On invoke it wraps the stored pack item and
 * the received flag in an AutoRenewDialog or a UsePackDialog and writes it to the shared
 * MutableState, which makes composables reading that state recompose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MinutePackDialogSelector implements Function1 {
    public final int variant;
    public final MutableState dialogState;
    public final PackItemUiData item;

    public MinutePackDialogSelector(PackItemUiData data, MutableState state, int variant) {
        this.variant = variant;
        this.item = data;
        this.dialogState = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean: another type throws ClassCastException and null
        // throws NullPointerException.
        boolean active = ((Boolean) obj).booleanValue();
        MutableState mutableState = this.dialogState;
        PackItemUiData item = this.item;
        // Variant 0 picks auto-renew, and every other value picks use-pack.
        switch (this.variant) {
            case 0:
                mutableState.setValue(new MinutePackConfirmation.AutoRenewDialog(item, active));
                break;
            default:
                mutableState.setValue(new MinutePackConfirmation.UsePackDialog(item, active));
                break;
        }
        return Unit.INSTANCE;
    }
}
