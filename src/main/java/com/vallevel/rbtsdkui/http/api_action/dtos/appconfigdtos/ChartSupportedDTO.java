/*
 * Describes one chart offered to a particular app code and circle code;
 * AppConfigDataManipulator.getSupportedChart picks an entry by matching both codes without regard
 * to case.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A chart offered to one app and circle.
 */
public class ChartSupportedDTO implements Serializable {

    /**
     * Compared with equalsIgnoreCase, so the case of the sent value does not matter, but a null
     * value never matches.
     */
    @SerializedName("app_code")
    private String appCode;
    @SerializedName("circle_code")
    private String circleCode;
    @SerializedName("chart_id")
    private String chartId;
    /**
     * Has a getter but no setter; only Gson fills it when parsing.
     */
    @SerializedName("chart_name")
    private String chartName;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public String getChartName() {
        return chartName;
    }

}
