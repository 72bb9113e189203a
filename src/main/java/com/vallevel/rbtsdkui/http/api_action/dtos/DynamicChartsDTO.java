/*
 * Gson fills the dynamic chart list: a count kept as a String under item_count, and the charts
 * themselves as RingBackToneDTO items.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The dynamic chart list.
 */
public class DynamicChartsDTO implements Serializable {

    @SerializedName("item_count")
    private String item_count;
    /**
     * Null when the key is absent; nothing here checks item_count against the list's size.
     */
    @SerializedName("items")
    private List<RingBackToneDTO> items;

    public String getItem_count() {
        return item_count;
    }

    public void setItem_count(String item_count) {
        this.item_count = item_count;
    }

    public List<RingBackToneDTO> getItems() {
        return items;
    }

    public void setItems(List<RingBackToneDTO> items) {
        this.items = items;
    }

}
