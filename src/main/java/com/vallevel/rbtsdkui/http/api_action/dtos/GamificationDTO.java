/*
 * Holds an endpoint and extension parsed from JSON, with a space fallback for a missing endpoint
 * and a toString that lists both raw fields for logging.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GamificationDTO {

    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    @Expose
    @SerializedName("extension")
    private String extension;

    /**
     * Null and empty both return " ", so callers never get null; unlike CatalogDTO there is no
     * isValid to tell the fallback apart.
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
        StringBuilder stringBuilder = new StringBuilder("GamificationDTO").append("@").append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        stringBuilder.append("\n");
        stringBuilder.append("endpoint=").append(endpoint == null ? "<null>" : endpoint);
        stringBuilder.append(",").append("\n");
        stringBuilder.append("extension=").append(extension == null ? "<null>" : extension);
        stringBuilder.append(",").append("\n");
        // The builder ends with "\n", not ',', so ']' is appended, giving
        // "GamificationDTO@<hex>[\nendpoint=<null>,\nextension=<null>,\n]" for an unfilled object.
        int index = (stringBuilder.length() - 1);
        if (stringBuilder.charAt(index) == ',') {
            stringBuilder.setCharAt(index, ']');
        } else {
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }
}
