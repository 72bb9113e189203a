/*
 * Holds an endpoint and an extension read from a discovery reply. Both are plain strings that Gson
 * leaves null when their keys are missing.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Certificate repository of the discovery file.
 */
public class SslDTO implements Serializable {

    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("extension")
    private String extension;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

}
