/*
 * Relays the result of creating a user subscription. An SSL_ERROR response makes it call
 * createUserSubscription again with the same query parameters and callback. Any other error goes
 * to the caller, and a successful UserSubscriptionDTO is forwarded as received.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UserSubscriptionQueryParams;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class HttpModuleMethodManager$42 implements BaselineCallback<UserSubscriptionDTO> {
    public final BaselineCallback val$callback;
    public final UserSubscriptionQueryParams val$params;

    public HttpModuleMethodManager$42(BaselineCallback callback, UserSubscriptionQueryParams params) {
        this.val$callback = callback;
        this.val$params = params;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Retry the request on an SSL error
        if (errorResponse.getCode() == ErrorCode.SSL_ERROR) {
            errorResponse.getDescription();
            // Reusing the captured parameters sends the same subscription request again. Whether
            // the server treats a repeat as a second subscription is not decided here.
            HttpModuleMethodManager.createUserSubscription(this.val$callback, this.val$params);
            return;
        }
        this.val$callback.onError(errorResponse);
    }

    @Override
    public void success(UserSubscriptionDTO userSubscriptionDTO) {
        this.val$callback.success(userSubscriptionDTO);
    }
}
