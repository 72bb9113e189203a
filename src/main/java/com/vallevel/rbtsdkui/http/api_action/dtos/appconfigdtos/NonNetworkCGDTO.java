/*
 * Holds the consent texts that the configuration supplies for use when the consent page cannot be
 * reached.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Consent text shown when the consent page cannot be reached.
 */
public class NonNetworkCGDTO implements Serializable {

    /**
     * Filled from the key "message", while the Android text below comes from its own key
     * "message_android".
     */
    @SerializedName("message")
    private String messageIOS;
    /**
     * Null when the configuration sends only the plain "message" key.
     */
    @SerializedName("message_android")
    private String messageAndroid;

    public String getMessageIOS() {
        return messageIOS;
    }

    public void setMessageIOS(String messageIOS) {
        this.messageIOS = messageIOS;
    }

    public String getMessageAndroid() {
        return messageAndroid;
    }

    public void setMessageAndroid(String messageAndroid) {
        this.messageAndroid = messageAndroid;
    }

}
