/*
 * Carries the paging, image width, language list and mode of a chart request as public fields,
 * with no defaults or checks.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.util.List;

/**
 * Paging and filters of a chart request.
 */
public class ChartQueryParameters {
    public int offset;
    public int max;
    public int imageWidth;
    public String language;
    public List chartLanguages;
    public APIRequestParameters.EMode mode;
}
