/*
 * Gson model of the initiate payload: action, merchantId, clientId and environment strings,
 * serialized under identical JSON keys, with no accessors declared.
 */
package com.vallevel.rbtsdkui.juspay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadInitiate {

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
    @SerializedName("environment")
    private String environment;
}
