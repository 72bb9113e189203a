/*
 * Holds one chart name that Gson reads from the JSON key chart_name; the field and its accessors
 * keep the snake_case spelling of that key.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item of a dynamic chart.
 */
public class DynamicItemDTO implements Serializable {

    @SerializedName("chart_name")
    private String chart_name;

    public String getChart_name() {
        return chart_name;
    }

    public void setChart_name(String chart_name) {
        this.chart_name = chart_name;
    }

}
