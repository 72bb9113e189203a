/*
 * Holds the catalog subscription id sent inside ProcessRequestDTO under the key subscription; with
 * Gson's default settings a null id is left out of the JSON.
 */
package com.vallevel.rbtsdkui.http.api_action.digital.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Subscription of a digital payment.
 */
public class Subscription implements Serializable {

    @SerializedName("catalogSubscriptionId")
    private String catalogSubscriptionId;

    public String getCatalogSubscriptionId() {
        return catalogSubscriptionId;
    }

    public void setCatalogSubscriptionId(String catalogSubscriptionId) {
        this.catalogSubscriptionId = catalogSubscriptionId;
    }

}
