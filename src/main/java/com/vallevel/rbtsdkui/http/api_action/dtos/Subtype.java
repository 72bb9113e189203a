/*
 * Wraps a single subtype enum under key type. Gson leaves it null when the text matches no
 * constant.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import java.io.Serializable;

/**
 * Sub type wrapper of a play rule asset.
 */
public class Subtype implements Serializable {

    @SerializedName("type")
    private APIRequestParameters.EModeSubType type;

    public APIRequestParameters.EModeSubType getType() {
        return type;
    }

    public void setType(APIRequestParameters.EModeSubType type) {
        this.type = type;
    }

}
