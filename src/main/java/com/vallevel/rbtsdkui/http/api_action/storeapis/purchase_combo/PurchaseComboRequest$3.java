/*
 * Receives the token-regeneration result for an expired-token retry of PurchaseComboRequest,
 * holding the request and the error that triggered the retry.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class PurchaseComboRequest$3 implements BaselineCallback<String> {
    public final PurchaseComboRequest request;
    public final ErrorResponse originalError;

    public PurchaseComboRequest$3(PurchaseComboRequest purchaseComboRequest, ErrorResponse errorResponse) {
        this.request = purchaseComboRequest;
        this.originalError = errorResponse;
    }

    @Override
    public void success(String s) {
        // sendPurchase rebuilds the call so its headers are read again, and resend then enqueues
        // it and increments retryCount.
        this.request.sendPurchase();
        this.request.resend();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        if (this.request.callback != null) {
            // If token regeneration fails, the caller gets the original expired-token error rather
            // than the regeneration error.
            this.request.callback.onError(this.originalError);
        }
    }
}
