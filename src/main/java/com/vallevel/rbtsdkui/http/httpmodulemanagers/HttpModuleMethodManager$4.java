/*
 * On success, takes the first chart of a received ChartGroupDTO and starts a
 * GetChartContentRequest for that chart's id. A group with no charts returns without starting any
 * request.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.HttpModuleAPIAccessor;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetChartContentRequest;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartGroupDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.List;

class HttpModuleMethodManager$4 implements BaselineCallback<ChartGroupDTO> {
    @Override
    public void onError(ErrorResponse errorResponse) {
        throw null;
    }

    @Override
    public void success(ChartGroupDTO chartGroupDTO) {
        // A group with an empty chart list starts no content request.
        List<ChartDTO> charts = chartGroupDTO.getCharts();
        HttpModuleAPIAccessor.getInstance();
        if (charts.isEmpty()) {
            return;
        }
        // Request the content of the first chart in the group
        String id = charts.get(0).getId();
        // Only index 0 is used, so charts after the first in the group are never requested here.
        GetChartContentRequest request = new GetChartContentRequest(null, id);
        request.callback = null;
        // prepare runs before execute, so the request is set up before it is sent.
        request.prepare();
        request.execute();
    }
}
