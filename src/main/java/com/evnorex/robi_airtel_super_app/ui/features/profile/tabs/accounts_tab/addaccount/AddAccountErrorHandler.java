/*
 * Routes a failure and its parsed error body. An HTTP 429 response is forwarded unchanged to the
 * onHttpError callback. Every other throwable has the error's message written into a shared state
 * for display.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;

public final class AddAccountErrorHandler implements Function2 {
    public final Function2 onHttpError;
    public final MutableState errorMessage;

    public AddAccountErrorHandler(MutableState errorMessage, Function2 onHttpError) {
        this.onHttpError = onHttpError;
        this.errorMessage = errorMessage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Throwable throwable = (Throwable) p1;
        CommonError.Error error = (CommonError.Error) p2;
        // HTTP 429 (too many requests) goes to the caller, anything else is shown as a message
        if (!(throwable instanceof HttpException) || ((HttpException) throwable).code() != 429) {
            MutableState mutableState = this.errorMessage;
            // A null error stores null, which overwrites any earlier message. For example, an
            // IOException with error null sets the state to null.
            String message = error != null ? error.getMessage() : null;
            mutableState.setValue(message);
        } else {
            // Only an HttpException whose code() is exactly 429 reaches this line. An
            // HttpException with code 500 takes the message path instead, and onHttpError is not
            // called.
            this.onHttpError.invoke(throwable, error);
        }
        return Unit.INSTANCE;
    }
}
