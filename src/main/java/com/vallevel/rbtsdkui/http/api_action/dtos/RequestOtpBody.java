/*
 * Holds the body of an OTP request: a hand-entered number, an operation name, customer id,
 * contract code and language, and three boolean flags. Callers fill it through setters, and Gson
 * writes each field under the key in its annotation.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * OTP request body.
 */
public class RequestOtpBody implements Serializable {

    /**
     * Each JSON key here matches its field name exactly, including the upper-case MSISDN and OTP
     * parts, so the annotation, not the field name, decides the key if a field is renamed.
     */
    @SerializedName("manualMSISDN")
    private String manualMSISDN;
    @SerializedName("operationName")
    private String operationName;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("contractCode")
    private String contractCode;
    @SerializedName("customerLanguage")
    private String customerLanguage;
    /**
     * The three booleans start false, so a body built without calling their setters sends false
     * for smsOTP, emailOTP and altContactNumber.
     */
    @SerializedName("smsOTP")
    private boolean smsOTP;
    @SerializedName("emailOTP")
    private boolean emailOTP;
    @SerializedName("altContactNumber")
    private boolean altContactNumber;

    public String getManualMSISDN() {
        return manualMSISDN;
    }

    public void setManualMSISDN(String manualMSISDN) {
        this.manualMSISDN = manualMSISDN;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getCustomerLanguage() {
        return customerLanguage;
    }

    public void setCustomerLanguage(String customerLanguage) {
        this.customerLanguage = customerLanguage;
    }

    /**
     * These boolean getters use the get prefix instead of is. Gson reads the fields rather than
     * these methods, so the method names do not affect the JSON.
     */
    public boolean getSmsOTP() {
        return smsOTP;
    }

    public void setSmsOTP(boolean smsOTP) {
        this.smsOTP = smsOTP;
    }

    public boolean getEmailOTP() {
        return emailOTP;
    }

    public void setEmailOTP(boolean emailOTP) {
        this.emailOTP = emailOTP;
    }

    public boolean getAltContactNumber() {
        return altContactNumber;
    }

    public void setAltContactNumber(boolean altContactNumber) {
        this.altContactNumber = altContactNumber;
    }

}
