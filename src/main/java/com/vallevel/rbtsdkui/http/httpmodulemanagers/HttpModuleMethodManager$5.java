/*
 * Wraps a caller's callback for HttpModuleMethodManager.loadChartPage, whose result is a
 * ChartItemDTO. Success is forwarded as is. An SSL_ERROR reruns loadChartPage with the stored
 * query parameters, callback and string, and any other code goes to the caller. It also reads the
 * general network error before checking the code.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.ChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$5
implements BaselineCallback<ChartItemDTO> {
    public final BaselineCallback callback;
    public final ChartQueryParameters queryParameters;
    public final String requestValue;

    /**
     * Arguments come as query parameters, callback, string, the same order the retry below passes
     * them to loadChartPage.
     */
    public HttpModuleMethodManager$5(ChartQueryParameters chartQueryParameters, BaselineCallback baselineCallback, String string) {
        this.callback = baselineCallback;
        this.requestValue = string;
        this.queryParameters = chartQueryParameters;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse != null) {
            errorResponse.getGeneralNetworkError();
        }
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The query-parameter object is reused by reference, so the repeated request carries
            // the same parameters unless that object has changed since.
            HttpModuleMethodManager.loadChartPage(this.queryParameters, this.callback, this.requestValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(ChartItemDTO chartItemDTO) {
        this.callback.success(chartItemDTO);
    }
}
