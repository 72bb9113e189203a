/*
 * Forwards the result of a play-rule deletion, where success carries a plain String. An SSL_ERROR
 * causes deletePlayRule to be called again for the same id and callback. Other errors go to the
 * caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$28 implements BaselineCallback<String> {
    public final BaselineCallback val$callback;
    public final String val$id;

    public HttpModuleMethodManager$28(BaselineCallback callback, String id) {
        this.val$callback = callback;
        this.val$id = id;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The same id is passed, so the repeat targets the rule the first attempt named.
            HttpModuleMethodManager.deletePlayRule(this.val$callback, this.val$id);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(String str) {
        this.val$callback.success(str);
    }
}
