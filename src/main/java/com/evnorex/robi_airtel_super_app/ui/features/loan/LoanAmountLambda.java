/*
 * Backs two no-argument callbacks, picked by kind, over the objects in first and second. Kind 0
 * reads two shared int states and returns an Integer. Any other kind reads a not-eligible response
 * and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.ErrorData;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.NotEligibleResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

// Kind 0 yields the non-negative difference of two int states (0 while either is -1);
// otherwise passes the outstanding loan amount, if any, to a callback.
public final class LoanAmountLambda implements Function0 {
    /**
     * 0 selects the state branch, where first and second are MutableIntState. Every other value
     * selects the callback branch, where first is a Function1 and second a NotEligibleResponse.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public LoanAmountLambda(final int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                IntState intState = (MutableIntState) this.first;
                if (intState.getIntValue() != -1) {
                    IntState intState2 = (MutableIntState) this.second;
                    if (intState2.getIntValue() != -1) {
                        // For example, 500 and 200 give 300. 100 and 300 give -200, which is
                        // raised to 0.
                        return Integer.valueOf(RangesKt.coerceAtLeast(intState.getIntValue() - intState2.getIntValue(), 0));
                    }
                }
                return 0;
            default:
                Float f;
                ErrorData error = ((NotEligibleResponse) this.second).getError();
                ((Function1) this.first).invoke((error == null || (f = error.getOutstandingAmount()) == null) ? null : Integer.valueOf((int) f.floatValue()));
                return Unit.INSTANCE;
        }
    }
}
