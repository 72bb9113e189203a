/*
 * Holds an endpoint and extension from JSON and reports whether the endpoint is usable;
 * DynamicDomainDTO.isValid calls isValid here to accept a domain.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogDTO {

    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    @Expose
    @SerializedName("extension")
    private String extension;

    /**
     * Returns a single space for null or empty, so it is never null; check isValid first to tell a
     * real endpoint from this fallback.
     */
    public String getEndpoint() {
        return (!TextUtils.isEmpty(endpoint)) ? endpoint : " ";
    }

    public String getExtension() {
        return extension;
    }

    /**
     * True only when endpoint is non-null and non-empty; a value of one space still counts as
     * valid, since TextUtils.isEmpty checks length only.
     */
    public boolean isValid() {
        return (!TextUtils.isEmpty(endpoint));
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CatalogDTO").append("@").append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        stringBuilder.append("\n");
        stringBuilder.append("endpoint=").append(endpoint == null ? "<null>" : endpoint);
        stringBuilder.append(",").append("\n");
        stringBuilder.append("extension=").append(extension == null ? "<null>" : extension);
        stringBuilder.append(",").append("\n");
        int index = (stringBuilder.length() - 1);
        if (stringBuilder.charAt(index) == ',') {
            stringBuilder.setCharAt(index, ']');
        } else {
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }
}
