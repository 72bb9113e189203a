/*
 * Routes a failed OTP request's throwable and parsed error. HTTP 429 responses go to the
 * rate-limit callback with both arguments unchanged. Any other failure stores the error's message
 * in the captured state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_otp_page;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;

public final class OtpErrorHandler implements Function2 {
    public final Function2 onRateLimited;
    public final MutableState errorMessage;

    public OtpErrorHandler(MutableState mutableState, Function2 function2) {
        this.onRateLimited = function2;
        this.errorMessage = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Throwable th = (Throwable) obj;
        CommonError.Error error = (CommonError.Error) obj2;
        // Non-HTTP throwables also take the message path, as do HTTP errors with any code other
        // than 429.
        if (!(th instanceof HttpException) || ((HttpException) th).code() != 429) {
            // A null error writes null to the state rather than leaving the previous message.
            this.errorMessage.setValue(error != null ? error.getMessage() : null);
        } else {
            this.onRateLimited.invoke(th, error);
        }
        return Unit.INSTANCE;
    }
}
