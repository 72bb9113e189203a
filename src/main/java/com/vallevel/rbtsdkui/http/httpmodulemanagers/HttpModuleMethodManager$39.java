/*
 * Implements BaselineCallback for a DynamicChartItemDTO without storing any caller callback or
 * request data. Its error handler reads the error code and refers to SSL_ERROR.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$39 implements BaselineCallback<DynamicChartItemDTO> {
    @Override
    public void onError(ErrorResponse errorResponse) {
        errorResponse.getCode();
        ErrorCode sslError = ErrorCode.SSL_ERROR;
        throw null;
    }

    @Override
    public void success(DynamicChartItemDTO dynamicChartItemDTO) {
        throw null;
    }
}
