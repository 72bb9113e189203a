/*
 * Gson fills one dynamic chart: its id, type, names, total count, display hints and item list.
 * Several fields and accessors keep the JSON snake_case form.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One dynamic chart with its items.
 */
public class DynamicChartItemDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    /**
     * Mapped from chart_name; the getter and setter keep the underscore.
     */
    @SerializedName("chart_name")
    private String chart_name;
    @SerializedName("canonical_name")
    private String canonicalName;
    /**
     * Held as a String here, unlike the int total in ChartItemDTO, so callers must parse it before
     * counting; an absent key gives null.
     */
    @SerializedName("total_item_count")
    private String total_item_count;
    /**
     * Nested object under additional_attributes; null when the chart has none, so check before
     * reading displayType.
     */
    @SerializedName("additional_attributes")
    private AdditionalAttributes additional_attributes;
    /**
     * The chart's tones as RingBackToneDTO entries; null when the items key is missing.
     */
    @SerializedName("items")
    private List<RingBackToneDTO> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChart_name() {
        return chart_name;
    }

    public void setChart_name(String chart_name) {
        this.chart_name = chart_name;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public void setCanonicalName(String canonicalName) {
        this.canonicalName = canonicalName;
    }

    public String getTotal_item_count() {
        return total_item_count;
    }

    public void setTotal_item_count(String total_item_count) {
        this.total_item_count = total_item_count;
    }

    public AdditionalAttributes getAdditional_attributes() {
        return additional_attributes;
    }

    public void setAdditional_attributes(AdditionalAttributes additional_attributes) {
        this.additional_attributes = additional_attributes;
    }

    public List<RingBackToneDTO> getItems() {
        return items;
    }

    public void setItems(List<RingBackToneDTO> items) {
        this.items = items;
    }

    /** Display hints of a chart. */
    public static class AdditionalAttributes implements Serializable {
        /**
         * The display_type value as sent; nothing here checks or maps it.
         */
        @SerializedName("display_type")
        private String displayType;

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

    }

}
