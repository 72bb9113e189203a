/*
 * Wraps a caller's callback around loadShuffleChart and keeps the query, so the load can be
 * repeated after an SSL_ERROR. Success and non-SSL errors pass through unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.ChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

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
        // On the first SSL_ERROR the chart load starts again once with the same query. An
        // SSL_ERROR on that second attempt is passed to the caller.
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            // The second attempt is recognised by its wrapped callback being an
            // HttpModuleMethodManager$7 itself. The error then goes to that inner object's
            // callback, the original caller, so it is not tried again.
            if (this.callback instanceof HttpModuleMethodManager$7) {
                ((HttpModuleMethodManager$7) this.callback).callback.onError(errorResponse);
                return;
            }
            errorResponse.getDescription();
            // The check above relies on this object, not this.callback, being passed here to tell
            // a repeated load from a first attempt.
            HttpModuleMethodManager.loadShuffleChart(this, this.queryParameters);
            return;
        }
        this.callback.onError(errorResponse);
    }
}
