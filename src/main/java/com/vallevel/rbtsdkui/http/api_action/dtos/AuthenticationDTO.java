/*
 * Holds an endpoint and an extension string parsed from JSON; the endpoint getter substitutes a
 * single space when none was supplied, and toString lists both fields for logging.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationDTO {

    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    @Expose
    @SerializedName("extension")
    private String extension;

    /**
     * TextUtils.isEmpty is true for null and for length zero, so both return " " (one space) and
     * never null; callers can't tell a missing endpoint from one set to a space.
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
        StringBuilder stringBuilder = new StringBuilder("AuthenticationDTO").append("@").append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        stringBuilder.append("\n");
        // Reads the field, not getEndpoint, so a missing endpoint prints as <null> rather than a
        // space.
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
