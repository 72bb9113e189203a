/*
 * Turns an OTP send response into a countdown in seconds. It converts either the expiry timestamp
 * or the resend timestamp with ReusableOtpScreenKt.secondsUntil. It returns null when the chosen
 * timestamp is absent.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;

import kotlin.jvm.functions.Function0;

public final class OtpTimeSeconds implements Function0 {
    // 0 reads the expiry time, anything else the resend time
    public final int variant;
    /**
     * Must be non-null, because it is dereferenced on every call.
     */
    public final SendOtpResponse userResponse;

    public OtpTimeSeconds(SendOtpResponse sendOtpResponse, int i) {
        this.variant = i;
        this.userResponse = sendOtpResponse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num = null;
        switch (this.variant) {
            case 0:
                Number expiresAt = this.userResponse.getExpiresAt();
                if (expiresAt != null) {
                    // The long from secondsUntil is narrowed with a plain int cast, which wraps
                    // silently outside the int range.
                    num = Integer.valueOf((int) ReusableOtpScreenKt.secondsUntil(expiresAt.longValue()));
                }
                return num;
            default:
                Number resendAfter = this.userResponse.getResendAfter();
                if (resendAfter != null) {
                    num = Integer.valueOf((int) ReusableOtpScreenKt.secondsUntil(resendAfter.longValue()));
                }
                return num;
        }
    }
}
