/*
 * Forwards a banner list result to the caller's callback, and keeps the tones list that the banner
 * request was made with.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.List;

class HttpModuleMethodManager$9 implements BaselineCallback<List<BannerDTO>> {
    public final BaselineCallback callback;
    public final List tones;

    public HttpModuleMethodManager$9(BaselineCallback baselineCallback, List list) {
        this.callback = baselineCallback;
        this.tones = list;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void success(List<BannerDTO> list) {
        this.callback.success(list);
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public void onError(ErrorResponse errorResponse) {
        // On SSL_ERROR, getBannerContent is called again with the same tones list and the caller's
        // own callback instead of reporting the error. Every other error code reaches the caller
        // unchanged.
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getBannerContent(this.callback, this.tones);
            return;
        }
        this.callback.onError(errorResponse);
    }
}
