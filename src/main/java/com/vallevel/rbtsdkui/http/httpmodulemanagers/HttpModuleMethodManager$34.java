/*
 * Passes a list of pricing subscriptions for one subscriber to the caller's callback. When the
 * error code is SSL_ERROR it calls getSubscriptions again with the same subscriber id and count.
 * Any other error is reported to the caller unchanged.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.List;

class HttpModuleMethodManager$34 implements BaselineCallback<List<PricingSubscriptionDTO>> {
    public final BaselineCallback val$callback;
    public final int val$count;
    public final String val$subscriberId;

    /**
     * The constructor takes subscriberId before count, matching the argument order used in the
     * repeat call below.
     */
    public HttpModuleMethodManager$34(BaselineCallback callback, String subscriberId, int count) {
        this.val$callback = callback;
        this.val$subscriberId = subscriberId;
        this.val$count = count;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Subscriber id and count are reused, so the repeat asks for the same number of
            // entries for the same subscriber.
            HttpModuleMethodManager.getSubscriptions(this.val$callback, this.val$subscriberId, this.val$count);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(List<PricingSubscriptionDTO> list) {
        this.val$callback.success(list);
    }
}
