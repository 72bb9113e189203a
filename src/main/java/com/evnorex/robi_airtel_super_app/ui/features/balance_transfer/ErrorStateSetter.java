/*
 * Error callback that takes a Throwable and a CommonError.Error and stores the CommonError.Error
 * in a Compose MutableState. Composables that read errorState then see the new error when they
 * next recompose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateSetter implements Function2 {
    public final MutableState<CommonError.Error> errorState;

    public ErrorStateSetter(MutableState<CommonError.Error> errorState) {
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Throwable error = (Throwable) obj;
        CommonError.Error commonError = (CommonError.Error) obj2;
        this.errorState.setValue(commonError);
        return Unit.INSTANCE;
    }
}
