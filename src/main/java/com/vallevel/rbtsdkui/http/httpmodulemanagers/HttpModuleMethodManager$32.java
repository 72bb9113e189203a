/*
 * Relays the outcome of sending feedback. An SSL_ERROR makes it call sendFeedback again with the
 * same parameters and callback. Other errors go to the caller's onError.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.FeedBackResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.FeedBackRequestParameters;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$32 implements BaselineCallback<FeedBackResponseDTO> {
    public final BaselineCallback val$callback;
    public final FeedBackRequestParameters val$params;

    public HttpModuleMethodManager$32(BaselineCallback callback, FeedBackRequestParameters params) {
        this.val$callback = callback;
        this.val$params = params;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.sendFeedback(this.val$callback, this.val$params);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(FeedBackResponseDTO feedBackResponseDTO) {
        // The FeedBackResponseDTO is dropped and the caller is told only the String "SUCCESS". A
        // caller therefore cannot read any field of the server's reply through this path.
        this.val$callback.success("SUCCESS");
    }
}
