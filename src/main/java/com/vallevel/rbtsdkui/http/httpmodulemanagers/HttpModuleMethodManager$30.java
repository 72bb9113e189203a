/*
 * Forwards FAQ content for one language to the caller's callback. An SSL_ERROR response makes it
 * call getFaq again with the same language instead of reporting the failure. Every other error,
 * and the FAQDTO on success, reach the caller directly.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.FAQDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$30 implements BaselineCallback<FAQDTO> {
    public final BaselineCallback val$callback;
    public final String val$language;

    public HttpModuleMethodManager$30(BaselineCallback callback, String language) {
        this.val$callback = callback;
        this.val$language = language;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The stored language is reused, so the repeat asks for the same FAQ text.
            HttpModuleMethodManager.getFaq(this.val$callback, this.val$language);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(FAQDTO faqDto) {
        this.val$callback.success(faqDto);
    }
}
