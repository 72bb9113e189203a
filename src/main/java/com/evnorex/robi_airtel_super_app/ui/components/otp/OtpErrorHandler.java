/*
 * Error callback that takes a throwable and an optional server error. An HTTP 429 response is
 * forwarded, together with the error, to onTooManyAttempts. Any other failure writes the server
 * error's message, or null, into otpError. Every variant branch has the same logic, so the variant
 * value does not change behaviour.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;

public final class OtpErrorHandler implements Function2 {
    public final int variant;
    public final MutableState otpError;
    public final Function2 onTooManyAttempts;

    public OtpErrorHandler(Function2 function2, MutableState mutableState, int i) {
        this.variant = i;
        this.onTooManyAttempts = function2;
        this.otpError = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str;
        // Both arguments are cast before the switch. A wrong argument type therefore throws
        // ClassCastException whatever the variant is.
        Throwable th = (Throwable) obj;
        CommonError.Error error = (CommonError.Error) obj2;
        switch (this.variant) {
            case 0:
                // Only an HttpException with status 429 takes this path. Other HTTP codes, other
                // throwables and a null throwable all fall through to the else branch.
                if ((th instanceof HttpException) && ((HttpException) th).code() == 429) {
                    this.onTooManyAttempts.invoke(th, error);
                    break;
                } else {
                    MutableState mutableState = this.otpError;
                    // A null error writes null, which clears any message shown earlier instead of
                    // keeping it.
                    if (error != null) {
                        str = error.getMessage();
                    } else {
                        str = null;
                    }
                    mutableState.setValue(str);
                    break;
                }
            // Cases 1, 2 and the default repeat case 0 line for line. An edit made to one branch
            // leaves the others behaving the old way.
            case 1:
                if ((th instanceof HttpException) && ((HttpException) th).code() == 429) {
                    this.onTooManyAttempts.invoke(th, error);
                    break;
                } else {
                    MutableState mutableState2 = this.otpError;
                    if (error != null) {
                        str = error.getMessage();
                    } else {
                        str = null;
                    }
                    mutableState2.setValue(str);
                    break;
                }
            case 2:
                if ((th instanceof HttpException) && ((HttpException) th).code() == 429) {
                    this.onTooManyAttempts.invoke(th, error);
                    break;
                } else {
                    MutableState mutableState3 = this.otpError;
                    if (error != null) {
                        str = error.getMessage();
                    } else {
                        str = null;
                    }
                    mutableState3.setValue(str);
                    break;
                }
            default:
                if ((th instanceof HttpException) && ((HttpException) th).code() == 429) {
                    this.onTooManyAttempts.invoke(th, error);
                    break;
                } else {
                    MutableState mutableState4 = this.otpError;
                    if (error != null) {
                        str = error.getMessage();
                    } else {
                        str = null;
                    }
                    mutableState4.setValue(str);
                    break;
                }
        }
        // Each break only leaves the switch, so every path reaches this return of Unit.
        return Unit.INSTANCE;
    }
}
