/*
 * Wraps a caller's callback for HttpModuleMethodManager.getShuffleContentPricing and allows one
 * SSL retry per caller through a set shared by all instances. The first SSL_ERROR marks the
 * callback, and a success or a forwarded error clears the mark.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class HttpModuleMethodManager$6
implements BaselineCallback<ChartItemDTO> {
    public final BaselineCallback callback;
    public final String requestValue;

    /**
     * Keys are held weakly, so an otherwise unreferenced callback drops out without a remove. The
     * synchronized wrapper makes add and remove safe across threads. Membership follows the
     * callback's equals and hashCode.
     */
    private static final Set<BaselineCallback> RETRIED =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BaselineCallback, Boolean>()));

    public HttpModuleMethodManager$6(BaselineCallback baselineCallback, String string) {
        this.callback = baselineCallback;
        this.requestValue = string;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        // The first SSL error for a caller repeats the pricing request once with the same value; a
        // further SSL error and other errors go to the caller.
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR && RETRIED.add(this.callback)) {
            errorResponse.getDescription();
            HttpModuleMethodManager.getShuffleContentPricing(this.callback, this.requestValue);
            return;
        }
        // Clearing the mark gives a later request with the same callback a fresh retry.
        RETRIED.remove(this.callback);
        this.callback.onError(errorResponse);
    }

    @Override
    public final void success(ChartItemDTO chartItemDTO) {
        RETRIED.remove(this.callback);
        this.callback.success(chartItemDTO);
    }
}
