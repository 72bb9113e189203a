package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

/**
 * Wraps the callback for getShuffleContentPricing; the result arrives as a ChartItemDTO and is
 * passed on unchanged.
 */
class HttpModuleMethodManager$6
implements BaselineCallback<ChartItemDTO> {
    public final BaselineCallback callback;
    public final String requestValue;

    public HttpModuleMethodManager$6(BaselineCallback baselineCallback, String string) {
        this.callback = baselineCallback;
        this.requestValue = string;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        // An SSL error repeats the pricing request with the same value; other errors go to the
        // caller.
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getShuffleContentPricing(this.callback, this.requestValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(ChartItemDTO chartItemDTO) {
        this.callback.success(chartItemDTO);
    }
}
