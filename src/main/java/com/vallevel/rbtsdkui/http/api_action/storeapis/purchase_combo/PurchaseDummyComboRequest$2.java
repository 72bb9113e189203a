/*
 * Subclassing TypeToken fixes ErrorResponse in the generic superclass, so getType can hand Gson
 * that type.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class PurchaseDummyComboRequest$2 extends TypeToken<ErrorResponse> {
    public PurchaseDummyComboRequest$2() {}
}
