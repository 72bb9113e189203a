/*
 * Holds a message and a url read from JSON. Both are plain strings that stay null when their keys
 * are missing, and nothing here checks the form of the url.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Consent gateway redirect.
 */
public class RUrlResponseDto implements Serializable {

    @SerializedName("message")
    private String message;
    @SerializedName("url")
    private String url;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
