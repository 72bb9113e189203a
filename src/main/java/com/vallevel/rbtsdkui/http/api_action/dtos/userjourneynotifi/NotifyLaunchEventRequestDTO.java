/*
 * Body of the launch event call: ServerSyncHelper sets eventType to "launch" and fills msisdn, and
 * Gson writes the fields under "event_type", "user_id" and "msisdn". ServerSyncHelper does not set
 * userId, so it stays null.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Launch event body.
 */
public class NotifyLaunchEventRequestDTO implements Serializable {

    @SerializedName("event_type")
    private String eventType;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("msisdn")
    private String msisdn;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

}
