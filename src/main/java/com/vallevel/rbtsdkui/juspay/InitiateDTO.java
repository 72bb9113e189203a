/*
 * Gson model of an initiate request: requestId, service, and a nested PayloadInitiate, each under
 * the same-named JSON key.
 */
package com.vallevel.rbtsdkui.juspay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateDTO {

    @Expose
    @SerializedName("requestId")
    private String requestId;

    @Expose
    @SerializedName("service")
    private String service;

    @Expose
    @SerializedName("payload")
    private PayloadInitiate payload;
}
