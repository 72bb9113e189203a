/*
 * Wraps a caller's callback for a request returning a List of AvailabilityDTO. The list reaches
 * the caller as received. An SSL_ERROR reruns HttpModuleMethodManager.getShufflePricing with the
 * same callback and string, and other errors are forwarded.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.AvailabilityDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.List;

class HttpModuleMethodManager$49
implements BaselineCallback<List<AvailabilityDTO>> {
    public final BaselineCallback callback;
    public final String requestValue;

    public HttpModuleMethodManager$49(BaselineCallback baselineCallback, String string) {
        this.callback = baselineCallback;
        this.requestValue = string;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getShufflePricing(this.callback, this.requestValue);
            return;
        }
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(List<AvailabilityDTO> list) {
        // The list is passed on by reference, so the caller receives the very object the request
        // produced, empty or not.
        this.callback.success(list);
    }
}
