/*
 * Callback for the subscription refresh started after a purchase; both handlers are empty, so the
 * refresh result is ignored here.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class PurchaseComboRequest$1$1 implements BaselineCallback<String> {
    public PurchaseComboRequest$1$1() {
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
    }

    @Override
    public void success(String object) {
    }
}
