/*
 * Holds the reply to a shuffle change: the resulting shuffle_enabled flag and a status string. The
 * flag reads false and the status reads null when their keys are missing.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Result of the shuffle state change.
 */
public class UpdateUserDefinedShuffleResponseDTO implements Serializable {

    @SerializedName("shuffle_enabled")
    private boolean shuffleEnabled;
    @SerializedName("status")
    private String status;

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public void setShuffleEnabled(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
