/*
 * Holds the answer to the launch event call, which reaches ServerSyncHelper's callback: eventId,
 * userId and status as strings copied from JSON. The status value is not checked, and absent keys
 * leave null.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Launch event answer.
 */
public class NotifyLaunchEventResponseDTO implements Serializable {

    @SerializedName("event_id")
    private String eventId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("status")
    private String status;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
