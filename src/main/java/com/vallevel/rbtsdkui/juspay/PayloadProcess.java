/*
 * Gson model of the process payload: thirteen String fields, from order and customer details to
 * signature and language, each serialized under its own field name. No constructor or accessors
 * are declared.
 */
package com.vallevel.rbtsdkui.juspay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadProcess {

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("merchantId")
    private String merchantId;

    @Expose
    @SerializedName("clientId")
    private String clientId;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    /**
     * amount is a String, so it is written as a JSON string, not a number.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("customerEmail")
    private String customerEmail;

    @Expose
    @SerializedName("customerMobile")
    private String customerMobile;

    @Expose
    @SerializedName("orderDetails")
    private String orderDetails;

    @Expose
    @SerializedName("signature")
    private String signature;

    @Expose
    @SerializedName("merchantKeyId")
    private String merchantKeyId;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("environment")
    private String environment;
}
