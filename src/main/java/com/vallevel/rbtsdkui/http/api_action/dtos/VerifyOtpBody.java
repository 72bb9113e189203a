/*
 * Forms the JSON body of an OTP verification request: the id of the OTP that was issued, the code
 * the user entered, and the name of the operation being confirmed.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * OTP verification body.
 */
public class VerifyOtpBody implements Serializable {

    /**
     * Gson matches key names exactly, so this key must stay "OTPId" in this mixed case, unlike the
     * lower-case "otp".
     */
    @SerializedName("OTPId")
    private String OTPId;
    @SerializedName("otp")
    private String otp;
    /**
     * Sent as given; this class does not check the value against any list.
     */
    @SerializedName("operationName")
    private String operationName;

    public String getOTPId() {
        return OTPId;
    }

    public void setOTPId(String OTPId) {
        this.OTPId = OTPId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

}
