/*
 * Relays a purchased-RBT deletion, retrying through deletePurchasedRbt when the error code is
 * SSL_ERROR. Other errors and the String success value pass straight to the caller's callback.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$29 implements BaselineCallback<String> {
    public final BaselineCallback val$callback;
    public final String val$extra;
    public final String val$id;

    /**
     * Arguments arrive as callback, id, extra, and that order is kept when they are passed back to
     * deletePurchasedRbt below.
     */
    public HttpModuleMethodManager$29(BaselineCallback callback, String id, String extra) {
        this.val$callback = callback;
        this.val$id = id;
        this.val$extra = extra;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Both stored strings go back in their original order, so the repeat deletes the same
            // item with the same extra value.
            HttpModuleMethodManager.deletePurchasedRbt(this.val$callback, this.val$id, this.val$extra);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(String str) {
        this.val$callback.success(str);
    }
}
