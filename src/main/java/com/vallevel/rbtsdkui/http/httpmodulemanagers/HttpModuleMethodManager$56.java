/*
 * Wraps a caller's String callback for HttpModuleMethodManager.getUserSubscriptions. The result
 * string is forwarded unchanged, an SSL_ERROR repeats getUserSubscriptions with only the stored
 * callback, and every other error reaches the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$56
implements BaselineCallback<String> {
    public final BaselineCallback callback;

    public HttpModuleMethodManager$56(BaselineCallback baselineCallback) {
        this.callback = baselineCallback;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getUserSubscriptions(this.callback);
            return;
        }
        // Reached for every code other than SSL_ERROR; the response object is passed on as
        // received.
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(String string) {
        this.callback.success(string);
    }
}
