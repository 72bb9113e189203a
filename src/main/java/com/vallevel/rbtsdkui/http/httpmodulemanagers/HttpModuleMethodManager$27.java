/*
 * Relays the outcome of a CG URL request to the caller's callback. When the error code is
 * SSL_ERROR, it issues requestCgrUrl again with the same callback, id and CG_REQUEST value instead
 * of reporting the failure. Other errors and a successful RUrlResponseDto go to the caller as
 * received.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.RUrlResponseDto;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

class HttpModuleMethodManager$27 implements BaselineCallback<RUrlResponseDto> {
    public final BaselineCallback val$callback;
    public final String val$id;
    public final APIRequestParameters.CG_REQUEST val$request;

    public HttpModuleMethodManager$27(BaselineCallback callback, String id, APIRequestParameters.CG_REQUEST request) {
        this.val$callback = callback;
        this.val$id = id;
        this.val$request = request;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // The id and request type captured at construction are reused unchanged, so the repeat
            // asks for exactly the same URL.
            HttpModuleMethodManager.requestCgrUrl(this.val$callback, this.val$id, this.val$request);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(RUrlResponseDto responseDto) {
        this.val$callback.success(responseDto);
    }
}
