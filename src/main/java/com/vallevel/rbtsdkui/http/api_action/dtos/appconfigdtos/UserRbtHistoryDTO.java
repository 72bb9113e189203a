package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Parameters of the user history request.
 */
public class UserRbtHistoryDTO implements Serializable {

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
        @SerializedName("user_status")
        private String user_status;

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

    }

}
