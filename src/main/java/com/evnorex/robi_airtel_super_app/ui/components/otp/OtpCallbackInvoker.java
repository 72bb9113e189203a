/*
 * Turns a one-argument function and a fixed argument into a no-argument callback. Variants 0 and 1
 * return the function's result cast to Integer. Any other variant drops the result and returns
 * Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class OtpCallbackInvoker implements Function0 {
    public final int variant;
    public final Function1 otpTimeSeconds;
    public final Object userResponse;

    public OtpCallbackInvoker(Function1 function1, Object obj, int i) {
        this.variant = i;
        this.otpTimeSeconds = function1;
        this.userResponse = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A null result passes through the cast, but a non-Integer result throws
                // ClassCastException.
                return (Integer) this.otpTimeSeconds.invoke(this.userResponse);
            case 1:
                return (Integer) this.otpTimeSeconds.invoke(this.userResponse);
            default:
                this.otpTimeSeconds.invoke(this.userResponse);
                return Unit.INSTANCE;
        }
    }
}
