/*
 * Wraps a caller's String callback for HttpModuleMethodManager.createNameTune. The result string
 * passes through, an SSL_ERROR repeats createNameTune with the stored callback and both strings in
 * their original order, and every other error is forwarded to the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$51
implements BaselineCallback<String> {
    public final BaselineCallback callback;
    public final String firstValue;
    public final String secondValue;

    public HttpModuleMethodManager$51(BaselineCallback baselineCallback, String string, String string2) {
        this.callback = baselineCallback;
        this.firstValue = string;
        this.secondValue = string2;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Returning skips the caller's onError for this attempt; the caller is told only what
            // the repeated call reports.
            HttpModuleMethodManager.createNameTune(this.callback, this.firstValue, this.secondValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(String string) {
        this.callback.success(string);
    }
}
