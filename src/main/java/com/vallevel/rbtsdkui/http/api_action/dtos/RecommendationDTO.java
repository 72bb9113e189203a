/*
 * Carries one recommendation chart: a session id, a chart name and type, two counts and the tones
 * it lists. Gson fills each field from the key in its annotation, and the accessors read or
 * replace fields directly.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A recommendation chart.
 */
public class RecommendationDTO implements Serializable {

    /**
     * The session id arrives under key session_id and is kept as text, or null when absent.
     */
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("chart_name")
    private String chartName;
    @SerializedName("chart_type")
    private String chartType;
    /**
     * itemCount and totalItemCount come from separate keys and both default to 0. Nothing here
     * checks either against items.size(), which is the true length of the list held.
     */
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("total_item_count")
    private int totalItemCount;
    @SerializedName("items")
    private List<RingBackToneDTO> items;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getChartName() {
        return chartName;
    }

    public void setChartName(String chartName) {
        this.chartName = chartName;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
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
