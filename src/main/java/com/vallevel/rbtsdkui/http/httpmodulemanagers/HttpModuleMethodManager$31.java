/*
 * Forwards terms-and-conditions content for one language. On an SSL_ERROR response it calls getTnC
 * again with the same callback and language. Otherwise the error goes to the caller, and on
 * success the TnCDTO is passed through as received.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.TnCDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$31 implements BaselineCallback<TnCDTO> {
    public final BaselineCallback val$callback;
    public final String val$language;

    public HttpModuleMethodManager$31(BaselineCallback callback, String language) {
        this.val$callback = callback;
        this.val$language = language;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Retrying with the captured language keeps the repeat aligned with what the caller
            // asked for.
            HttpModuleMethodManager.getTnC(this.val$callback, this.val$language);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(TnCDTO tnCDTO) {
        this.val$callback.success(tnCDTO);
    }
}
