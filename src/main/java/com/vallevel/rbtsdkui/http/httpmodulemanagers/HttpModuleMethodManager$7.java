package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.ChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

/**
 * Wraps the caller's callback for loadShuffleChart. queryParameters is kept so a retry sends the
 * identical query.
 */
class HttpModuleMethodManager$7 implements BaselineCallback<ChartItemDTO> {
    public final BaselineCallback callback;
    public final ChartQueryParameters queryParameters;

    public HttpModuleMethodManager$7(BaselineCallback baselineCallback, ChartQueryParameters chartQueryParameters) {
        this.callback = baselineCallback;
        this.queryParameters = chartQueryParameters;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void success(ChartItemDTO chartItemDTO) {
        this.callback.success(chartItemDTO);
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void onError(ErrorResponse errorResponse) {
        // SSL_ERROR is not passed to the caller here. The chart load starts again with the same
        // callback, so the caller only hears of a success or a non-SSL error.
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.loadShuffleChart(this.callback, this.queryParameters);
            return;
        }
        this.callback.onError(errorResponse);
    }
}
