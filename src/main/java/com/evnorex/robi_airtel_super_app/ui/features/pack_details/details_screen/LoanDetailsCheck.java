/*
 * Two-mode callback chosen by variant. With 0, target is read as a State holding LoanDetails, and
 * invoke returns whether that value is non-null. With any other value, target is the user-action
 * consumer, and invoke sets its state to null and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoanDetailsCheck implements Function0 {
    // 0 checks for loan details, any other value clears the consumer's pending action
    public final int variant;
    /**
     * Typed as Object because its real class depends on variant; a mismatch makes the cast in
     * invoke throw ClassCastException.
     */
    public final Object target;

    public LoanDetailsCheck(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(((LoanDetails) ((State) this.target).getValue()) != null);
            default:
                ((AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.target).state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
