/*
 * Wraps a caller's Boolean callback for HttpModuleMethodManager.unsubscribe. The result is
 * forwarded unchanged, an SSL_ERROR repeats unsubscribe with the same callback, and other errors
 * go to the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$57
implements BaselineCallback<Boolean> {
    public final BaselineCallback callback;

    public HttpModuleMethodManager$57(BaselineCallback baselineCallback) {
        this.callback = baselineCallback;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.unsubscribe(this.callback);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(Boolean bl) {
        // The Boolean is passed as an object, so true, false or null reach the caller exactly as
        // received.
        this.callback.success(bl);
    }
}
