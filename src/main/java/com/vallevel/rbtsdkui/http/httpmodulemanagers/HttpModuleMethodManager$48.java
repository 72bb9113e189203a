/*
 * Implements a String callback that holds no caller callback and no request values; onError reads
 * the error code and names ErrorCode.SSL_ERROR without comparing the two, and neither method
 * forwards anything.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$48
implements BaselineCallback<String> {
    HttpModuleMethodManager$48() {
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        errorResponse.getCode();
        ErrorCode sslError = ErrorCode.SSL_ERROR;
        // no callback is held here, so every path fails with a NullPointerException
        throw null;
    }

    @Override
    public final void success(String string) {
        throw null;
    }
}
