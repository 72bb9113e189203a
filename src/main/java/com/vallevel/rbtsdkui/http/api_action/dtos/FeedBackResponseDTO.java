/*
 * Wraps the status text of a feedback reply as a plain string, so callers compare its text rather
 * than an enum constant.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Feedback result.
 */
public class FeedBackResponseDTO implements Serializable {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
