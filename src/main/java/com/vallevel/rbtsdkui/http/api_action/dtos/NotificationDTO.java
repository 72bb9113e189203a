/*
 * Stores an endpoint and extension string from JSON; getEndpoint falls back to one space and
 * toString prints the raw fields, so logs show <null> where the getter gives a space.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDTO {

    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    @Expose
    @SerializedName("extension")
    private String extension;

    /**
     * TextUtils.isEmpty covers both null and length zero; either yields " ", so the result is
     * never null and never empty.
     */
    public String getEndpoint() {
        return (!TextUtils.isEmpty(endpoint)) ? endpoint : " ";
    }

    public String getExtension() {
        return extension;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("NotificationDTO").append("@").append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        stringBuilder.append("\n");
        stringBuilder.append("endpoint=").append(endpoint == null ? "<null>" : endpoint);
        stringBuilder.append(",").append("\n");
        stringBuilder.append("extension=").append(extension == null ? "<null>" : extension);
        stringBuilder.append(",").append("\n");
        // Since each field line ends with a newline, the comma test fails and ']' is appended
        // after the final ",\n".
        int index = (stringBuilder.length() - 1);
        if (stringBuilder.charAt(index) == ',') {
            stringBuilder.setCharAt(index, ']');
        } else {
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }
}
