/*
 * Holds an OTP request result, an OTPId and a nested error with code and message, and Gson fills
 * whichever of these keys the reply contains.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * OTP request result.
 */
public class RequestOtpDTO implements Serializable {

    @SerializedName("OTPId")
    private String OTPId;
    /**
     * Nothing here forces exactly one of OTPId and error to be set, so callers tell success from
     * failure by checking these fields for null.
     */
    @SerializedName("error")
    private OtpError error;

    public String getOTPId() {
        return OTPId;
    }

    public void setOTPId(String OTPId) {
        this.OTPId = OTPId;
    }

    public OtpError getError() {
        return error;
    }

    public void setError(OtpError error) {
        this.error = error;
    }

    /** Error part of an OTP answer. */
    public static class OtpError implements Serializable {
        @SerializedName("code")
        private String code;
        @SerializedName("message")
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }

}
