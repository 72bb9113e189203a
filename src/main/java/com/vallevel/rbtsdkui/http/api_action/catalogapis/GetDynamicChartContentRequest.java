/*
 * Fetches one dynamic chart's items. The caller sets the public fields, calls createRequest to
 * build the Retrofit call, then calls execute to enqueue it. The retry action handed to
 * RequestCallback rebuilds the call from the fields as they stand at that moment.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.vallevel.rbtsdkui.http.api_action.RequestCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Loads the content of a dynamic chart (GET {catalog}/dynamicchart/content).
 */
public class GetDynamicChartContentRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback<DynamicChartItemDTO> callback;
    public Call<DynamicChartItemDTO> call;
    public int retryCount;
    public String language;
    public int offset;
    public int max;
    public int imageWidth;
    public String chartType;
    public String chartSubType;
    public boolean showDynamicContent;

    /**
     * The four numeric and boolean keys are always sent, so an unset imageWidth goes out as 0.
     * Only the string filters are left out when null.
     */
    public final void createRequest() {
        HashMap<String, String> query = new HashMap<>();
        query.put("offset", String.valueOf(offset));
        // The field default of 0 becomes 20, so max=0 sends 20 while max=50 sends 50.
        query.put("max", String.valueOf(max == 0 ? 20 : max));
        query.put("imageWidth", String.valueOf(imageWidth));
        query.put("showDynamicContent", String.valueOf(showDynamicContent));
        if (chartType != null) query.put("chart_type", chartType);
        if (chartSubType != null) query.put("chart_sub_type", chartSubType);
        if (language != null) query.put("language", language);
        call = getCatalogService().getDynamicChartContent(buildCatalogUrl(), query);
    }

    public final void execute() {
        // Counts attempts starting at 1, the first included. createRequest must already have run,
        // or call is null here.
        retryCount++;
        // A Retrofit call can run only once, so the retry action builds a fresh call before
        // executing again.
        call.enqueue(new RequestCallback<>(callback, () -> {
            createRequest();
            execute();
        }, retryCount));
    }
}
