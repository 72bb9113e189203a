/*
 * Zero-argument callback that clears the payment error held by a VasSubscriptionDetailsViewModel
 * by setting its paymentErrorState to null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VasDetailsResetLambda implements Function0 {

    public final VasSubscriptionDetailsViewModel viewModel;

    public VasDetailsResetLambda(VasSubscriptionDetailsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        // Both branches do the same thing, so any kind value, including one other than 0, clears
        // the error.
        switch (kind) {
            case 0: {
                this.viewModel.paymentErrorState.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.paymentErrorState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
}
