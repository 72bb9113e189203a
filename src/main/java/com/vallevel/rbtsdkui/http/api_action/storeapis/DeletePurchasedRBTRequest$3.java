/*
 * Callback for the token refresh started when deleting a purchased item fails with an expired
 * token. If the refresh fails, the original expired-token error is reported instead of the refresh
 * error. If it succeeds, the request is rebuilt with the new token and enqueued again, which adds
 * one to retryCount.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class DeletePurchasedRBTRequest$3 implements BaselineCallback<String> {

    public final ErrorResponse errorResponse;

    public final DeletePurchasedRBTRequest request;

    public DeletePurchasedRBTRequest$3(DeletePurchasedRBTRequest request, ErrorResponse errorResponse) {
        this.request = request;
        this.errorResponse = errorResponse;
    }

    @Override
    public final void onError(ErrorResponse error) {
        if (this.request.callback != null) {
            this.request.callback.onError(this.errorResponse);
        }
    }

    @Override
    public final void success(String response) {
        // The Call is rebuilt first so the resend carries the refreshed token; the previous Call
        // has already run.
        this.request.sendRequest();
        this.request.retry();
    }
}
