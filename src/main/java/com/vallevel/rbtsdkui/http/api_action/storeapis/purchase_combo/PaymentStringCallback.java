/*
 * Receives a String result or an ErrorResponse through BaselineCallback. throw null raises a
 * NullPointerException in the calling thread in either case.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

// Stub callback: both methods throw
class PaymentStringCallback implements BaselineCallback<String> {
    @Override
    public void success(String response) {
        throw null;
    }

    @Override
    public void onError(ErrorResponse error) {
        throw null;
    }
}
