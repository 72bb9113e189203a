/*
 * A two-argument callback that receives a Throwable and a CommonError.Error, ignores both, and
 * returns Unit for every caseIndex.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryErrorNoOp implements Function2 {
    public final int caseIndex;

    public RetryErrorNoOp(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts still run, so arguments of other types throw ClassCastException. Null
        // arguments pass the casts.
        Throwable throwable = (Throwable) obj;
        CommonError.Error error = (CommonError.Error) obj2;
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
