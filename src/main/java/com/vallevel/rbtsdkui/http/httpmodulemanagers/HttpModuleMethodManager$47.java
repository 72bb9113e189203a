/*
 * Wraps a caller's String callback for HttpModuleMethodManager.addContentToUdp. The returned
 * string goes straight to the caller. An SSL_ERROR repeats addContentToUdp with the stored query
 * parameters, callback and string, and any other error is forwarded unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.AddContentToUDPQueryParameters;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$47
implements BaselineCallback<String> {
    public final BaselineCallback callback;
    public final AddContentToUDPQueryParameters queryParameters;
    public final String requestValue;

    /**
     * Parameters arrive as query object, callback, string, the order addContentToUdp takes on the
     * retry; the assignments below run in a different order, which changes nothing.
     */
    public HttpModuleMethodManager$47(AddContentToUDPQueryParameters addContentToUDPQueryParameters, BaselineCallback baselineCallback, String string) {
        this.callback = baselineCallback;
        this.requestValue = string;
        this.queryParameters = addContentToUDPQueryParameters;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The same query-parameter object is passed by reference, so any change made to it
            // after the first call is carried into the retry.
            HttpModuleMethodManager.addContentToUdp(this.queryParameters, this.callback, this.requestValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(String string) {
        this.callback.success(string);
    }
}
