/*
 * Forwards a dynamic chart response to the caller's callback. Before anything else it checks the
 * error for null, so a null ErrorResponse skips the retry and goes straight to the caller. An
 * SSL_ERROR response leads to getDynamicChart being called again with the same query parameters,
 * callback and id.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.DynamicChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartsDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$38 implements BaselineCallback<DynamicChartsDTO> {
    public final BaselineCallback val$callback;
    public final String val$id;
    public final DynamicChartQueryParameters val$params;

    public HttpModuleMethodManager$38(DynamicChartQueryParameters params, BaselineCallback callback, String id) {
        this.val$params = params;
        this.val$callback = callback;
        this.val$id = id;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // The null check protects the getGeneralNetworkError call from a missing error object.
        if (errorResponse != null) {
            errorResponse.getGeneralNetworkError();
        }
        // Retry the request on an SSL error
        if (errorResponse != null && errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Query parameters come first in this call, matching the constructor's argument order.
            HttpModuleMethodManager.getDynamicChart(this.val$params, this.val$callback, this.val$id);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(DynamicChartsDTO dynamicChartsDTO) {
        this.val$callback.success(dynamicChartsDTO);
    }
}
