/*
 * Forwards the ChartItemDTO from a shuffle content lookup for the stored id to the caller's
 * callback unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$8 implements BaselineCallback<ChartItemDTO> {
    public final BaselineCallback callback;
    public final String id;

    public HttpModuleMethodManager$8(BaselineCallback baselineCallback, String str) {
        this.callback = baselineCallback;
        this.id = str;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void success(ChartItemDTO chartItemDTO) {
        this.callback.success(chartItemDTO);
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void onError(ErrorResponse errorResponse) {
        // On SSL_ERROR the error is dropped and getShuffleContent is called again with the
        // caller's callback and id. The next result or error then reaches the caller without
        // passing through this instance. Any other code is delivered as it is.
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getShuffleContent(this.callback, this.id);
            return;
        }
        this.callback.onError(errorResponse);
    }
}
