/*
 * Holds store ids from a discovery reply: a nested android object and a validity flag.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Store ids of the discovery file.
 */
public class StoreIdDTO implements Serializable {

    @SerializedName("android")
    private AndroidStoreIdDTO android;
    /**
     * Being primitive, valid reads false when the key is missing, so an absent flag and an
     * explicit false look the same.
     */
    @SerializedName("valid")
    private boolean valid;

    public AndroidStoreIdDTO getAndroid() {
        return android;
    }

    public void setAndroid(AndroidStoreIdDTO android) {
        this.android = android;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

}
