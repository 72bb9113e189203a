/*
 * Holds the answer to an OTP verification, a status string and an optional error, as Gson reads
 * them from JSON.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * OTP verification result.
 */
public class VerifyOtpDto implements Serializable {

    @SerializedName("status")
    private String status;
    /**
     * Reuses the error type of the OTP request answer, so both answers report errors in the same
     * shape.
     */
    @SerializedName("error")
    private RequestOtpDTO.OtpError error;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RequestOtpDTO.OtpError getError() {
        return error;
    }

    public void setError(RequestOtpDTO.OtpError error) {
        this.error = error;
    }

}
