/*
 * Gson fills four string fields from the payment lookup answer. circleId, provider,
 * subscriptionType and isMigrated use the same JSON keys and types as ProcessRequestDTO, so their
 * values can be copied into a process body.
 */
package com.vallevel.rbtsdkui.http.api_action.digital.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Digital payment lookup answer.
 */
public class LookUpResponseDTO implements Serializable {

    @SerializedName("circleId")
    private String circleId;
    @SerializedName("provider")
    private String provider;
    @SerializedName("subscriptionType")
    private String subscriptionType;
    /**
     * Held as text rather than a boolean, so callers compare strings; an absent key gives null.
     */
    @SerializedName("isMigrated")
    private String isMigrated;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getIsMigrated() {
        return isMigrated;
    }

    public void setIsMigrated(String isMigrated) {
        this.isMigrated = isMigrated;
    }

}
