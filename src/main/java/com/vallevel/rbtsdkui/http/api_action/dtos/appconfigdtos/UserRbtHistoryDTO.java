/*
 * Holds the query values that the configuration supplies for the user history request, wrapped in
 * a get_parameters object whose nested GetParameters class carries user status, content type and
 * content subtype as raw strings.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Parameters of the user history request.
 */
public class UserRbtHistoryDTO implements Serializable {

    /**
     * Null when the block has no get_parameters key, so callers must check it before reading any
     * of the values.
     */
    @SerializedName("get_parameters")
    private GetParameters getParameters;

    public GetParameters getGetParameters() {
        return getParameters;
    }

    public void setGetParameters(GetParameters getParameters) {
        this.getParameters = getParameters;
    }

    /** Query values of the history request. */
    public static class GetParameters implements Serializable {
        /**
         * Each value is kept as the string sent, and a missing key leaves it null.
         */
        @SerializedName("user_status")
        private String user_status;
        @SerializedName("content_type")
        private String content_type;
        @SerializedName("content_subtype")
        private String content_subtype;

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getContent_type() {
            return content_type;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public String getContent_subtype() {
            return content_subtype;
        }

        public void setContent_subtype(String content_subtype) {
            this.content_subtype = content_subtype;
        }

    }

}
