/*
 * Holds one category block of a search response (song, album or artist in
 * CategorySearchResultDTO): a type label, two counts and the matching tones as RingBackToneDTO
 * objects, all filled by Gson.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.search;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import java.io.Serializable;
import java.util.List;

/**
 * One category of a search result.
 */
public class CategoricalSearchItemDTO implements Serializable {

    @SerializedName("type")
    private String type;
    /**
     * itemCount and totalItemCount are taken as sent. Nothing here ties either one to
     * items.size(), and a missing key leaves 0.
     */
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("total_item_count")
    private int totalItemCount;
    @SerializedName("items")
    private List<RingBackToneDTO> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public List<RingBackToneDTO> getItems() {
        return items;
    }

    public void setItems(List<RingBackToneDTO> items) {
        this.items = items;
    }

}
