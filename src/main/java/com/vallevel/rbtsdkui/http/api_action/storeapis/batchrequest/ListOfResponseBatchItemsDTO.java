/*
 * Holds the answers of a batch request as BatchItemResponseDTO entries under "batch_items".
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers of a batch request, in request order.
 */
public class ListOfResponseBatchItemsDTO implements Serializable {

    /**
     * Starts as an empty list, so an absent key leaves it empty rather than null.
     */
    @SerializedName("batch_items")
    public List<BatchItemResponseDTO> batch_items = new ArrayList<>();

    public List<BatchItemResponseDTO> getBatch_items() {
        return batch_items;
    }
}
