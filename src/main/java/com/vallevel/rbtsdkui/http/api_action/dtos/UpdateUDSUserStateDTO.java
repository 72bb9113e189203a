/*
 * Holds the body that sets the shuffle state under key shuffle_enabled.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Body that switches the user's shuffle on or off.
 */
public class UpdateUDSUserStateDTO implements Serializable {

    @SerializedName("shuffle_enabled")
    private boolean shuffleEnabled;

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public void setShuffleEnabled(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }

    /**
     * This is the only constructor, so a caller must choose the flag when creating the body and
     * may change it later through the setter.
     */
    public UpdateUDSUserStateDTO(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }
}
