/*
 * Zero-argument callback that resets two pieces of Compose state. It passes false to
 * PurchaseDetailsScreenKt.setBooleanState for the first state, then clears the received amount to
 * null. Both mode values run the same steps.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final int mode;
    public final MutableState $state$delegate;
    public final MutableState $receivedAmount;

    public ClearStateAction(MutableState mutableState, MutableState receivedAmount, int mode) {
        this.mode = mode;
        this.$state$delegate = mutableState;
        this.$receivedAmount = receivedAmount;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                PurchaseDetailsScreenKt.setBooleanState($state$delegate, false);
                // Cleared after the boolean state is written, in both branches.
                $receivedAmount.setValue(null);
                return Unit.INSTANCE;
            default:
                PurchaseDetailsScreenKt.setBooleanState($state$delegate, false);
                $receivedAmount.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
