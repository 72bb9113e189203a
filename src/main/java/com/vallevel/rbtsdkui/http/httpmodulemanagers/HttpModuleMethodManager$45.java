/*
 * Wraps a caller's String callback for HttpModuleMethodManager.deleteSongFromShufflePlaylist. The
 * result string goes straight through, an SSL_ERROR repeats that call with the stored callback and
 * two strings, and any other error reaches the caller.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$45
implements BaselineCallback<String> {
    public final BaselineCallback callback;
    public final String firstValue;
    public final String secondValue;

    public HttpModuleMethodManager$45(BaselineCallback baselineCallback, String string, String string2) {
        this.callback = baselineCallback;
        this.firstValue = string;
        this.secondValue = string2;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Returning here means the caller gets no onError for this failed attempt, only
            // whatever the repeated request reports.
            HttpModuleMethodManager.deleteSongFromShufflePlaylist(this.callback, this.firstValue, this.secondValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(String string) {
        this.callback.success(string);
    }
}
