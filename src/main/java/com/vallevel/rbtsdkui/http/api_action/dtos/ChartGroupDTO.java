/*
 * Wraps the charts array of a group as ChartDTO entries; the list is null when the key is missing.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A group of charts.
 */
public class ChartGroupDTO implements Serializable {

    @SerializedName("charts")
    private List<ChartDTO> charts;

    public List<ChartDTO> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartDTO> charts) {
        this.charts = charts;
    }

}
