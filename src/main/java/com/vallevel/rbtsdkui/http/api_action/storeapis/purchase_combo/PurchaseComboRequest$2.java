/*
 * Captures the ErrorResponse type so Gson can parse error bodies into it.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class PurchaseComboRequest$2 extends TypeToken<ErrorResponse> {
    public PurchaseComboRequest$2() {
    }
}
