/*
 * Error callback that stores a CommonError.Error in a Compose MutableState only when the throwable
 * is a Retrofit HttpException with status 418. Any other case leaves the state as it was and
 * returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;

public final class HttpErrorHandler implements Function2 {
    public final MutableState errorState;

    public HttpErrorHandler(MutableState errorState) {
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object throwableArg, Object errorArg) {
        Throwable throwable = (Throwable) throwableArg;
        CommonError.Error error = (CommonError.Error) errorArg;
        // A null throwable or an IOException fails the instanceof test, and an HttpException with
        // code 500 fails the code test.
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 418) {
            this.errorState.setValue(error);
        }
        return Unit.INSTANCE;
    }
}
