/*
 * Carries an API error. Gson fills code, subCode and description from an error body, while apiKey
 * and generalNetworkError are set in code after parsing.
 */
package com.vallevel.rbtsdkui.http.api_action.errormodule;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;

import java.io.Serializable;

/**
 * Error body of the RBT API ({"code":..,"subCode":..,"description":..}), or an error the SDK
 * builds itself for a failed call. apiKey names the API it came from.
 */
public class ErrorResponse implements Serializable {

    /**
     * Gson maps "code" to an ErrorCode constant by its exact name. A string with no matching
     * constant becomes null, so callers must handle a null code.
     */
    @SerializedName("code")
    private ErrorCode code;

    @SerializedName("subCode")
    private ErrorSubCode subCode;

    @SerializedName("description")
    private String description;

    /**
     * transient keeps apiKey and generalNetworkError out of both Gson and Java serialization, so
     * both are lost when the object is serialized and read back.
     */
    private transient ApiKey apiKey;

    private transient GeneralNetworkError generalNetworkError;

    public ErrorCode getCode() {
        return code;
    }

    public void setCode(ErrorCode code) {
        this.code = code;
    }

    public ErrorSubCode getSubCode() {
        return subCode;
    }

    public void setSubCode(ErrorSubCode subCode) {
        this.subCode = subCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ApiKey getApiKey() {
        return apiKey;
    }

    public void setApiKey(ApiKey apiKey) {
        this.apiKey = apiKey;
    }

    public GeneralNetworkError getGeneralNetworkError() {
        return generalNetworkError;
    }

    public void setGeneralNetworkError(GeneralNetworkError generalNetworkError) {
        this.generalNetworkError = generalNetworkError;
    }
}
