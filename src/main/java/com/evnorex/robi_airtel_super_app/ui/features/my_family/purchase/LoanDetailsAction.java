/*
 * Wraps one captured object as a no-argument callback: modes 0 and 1 run the captured Function0
 * and return Unit, and any other mode reads a State and returns a Boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoanDetailsAction implements Function0 {
    public final int mode;
    /**
     * Its type must match mode: a Function0 for modes 0 and 1, otherwise a State holding
     * LoanDetails or null; a mismatch throws ClassCastException in invoke.
     */
    public final Object target;

    public LoanDetailsAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Whether loan details are present
                return Boolean.valueOf(((LoanDetails) ((State) this.target).getValue()) != null);
        }
    }
}
