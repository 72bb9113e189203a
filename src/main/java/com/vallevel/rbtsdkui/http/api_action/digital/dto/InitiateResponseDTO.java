/*
 * Gson maps the requestId key of the payment initiate answer onto this Serializable holder; an
 * absent key leaves it null.
 */
package com.vallevel.rbtsdkui.http.api_action.digital.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Digital payment initiate answer.
 */
public class InitiateResponseDTO implements Serializable {

    @SerializedName("requestId")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

}
