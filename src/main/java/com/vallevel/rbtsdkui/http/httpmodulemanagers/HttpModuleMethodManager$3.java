/*
 * Receives a ChartGroupDTO; its success handler reads the group's chart list. It keeps no caller
 * callback to pass a result or error on to.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartGroupDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$3 implements BaselineCallback<ChartGroupDTO> {
    @Override
    public void onError(ErrorResponse errorResponse) {
        throw null;
    }

    @Override
    public void success(ChartGroupDTO chartGroupDTO) {
        chartGroupDTO.getCharts();
        throw null;
    }
}
