package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of a batch request: several API calls sent in one.
 */
public class ListOfRequestBatchItemsDTO implements Serializable {

    @SerializedName("batch_items")
    public List<BatchRequestItemDTO> batch_items = new ArrayList<>();
}
