package com.vallevel.rbtsdkui.http.api_action.catalogapis;

/**
 * Paging and kind of a dynamic chart request.
 */
public class DynamicChartQueryParameters {
    public int offset;
    public int max;
    public int imageWidth;
    public String chartType;
    public String chartSubType;
    public boolean showDynamicContent;
}
