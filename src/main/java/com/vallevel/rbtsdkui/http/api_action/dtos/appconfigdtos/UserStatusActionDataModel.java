/*
 * Holds the text for a user state in which setting a tune is disabled; instances are the values of
 * the user_status_data map in Baseline2DTO.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Texts for user states that may not set tunes.
 */
public class UserStatusActionDataModel implements Serializable {

    /**
     * A ready-made message, null when the key is missing.
     */
    @SerializedName("set_disabled_message")
    private String setDisabledMessage;

    public String getSetDisabledMessage() {
        return setDisabledMessage;
    }

    public void setSetDisabledMessage(String setDisabledMessage) {
        this.setDisabledMessage = setDisabledMessage;
    }

}
