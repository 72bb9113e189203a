/*
 * Wraps a caller's String callback for HttpModuleMethodManager.requestTokenGeneration, which takes
 * no request values. The string result passes through, an SSL_ERROR requests generation again with
 * the same callback, and other errors are forwarded to the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$54
implements BaselineCallback<String> {
    public final BaselineCallback callback;

    public HttpModuleMethodManager$54(BaselineCallback baselineCallback) {
        this.callback = baselineCallback;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Only the callback is stored, since the repeated call needs nothing else.
            HttpModuleMethodManager.requestTokenGeneration(this.callback);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(String string) {
        this.callback.success(string);
    }
}
