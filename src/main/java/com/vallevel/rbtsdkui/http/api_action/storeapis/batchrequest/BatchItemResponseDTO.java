package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer of a batch request: the item id, its HTTP status code and its JSON body.
 */
public class BatchItemResponseDTO implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("code")
    public String code;

    @SerializedName("body")
    public JsonElement body;
}
