package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One call of a batch request: its id, HTTP method and full URL.
 */
public class BatchRequestItemDTO implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("method")
    public String method;

    @SerializedName("url")
    public String url;
}
