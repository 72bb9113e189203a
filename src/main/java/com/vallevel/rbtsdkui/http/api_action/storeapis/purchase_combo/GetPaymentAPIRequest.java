/*
 * Store request action subclass that declares only an empty public constructor and inherits
 * everything else.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;

public class GetPaymentAPIRequest extends BaseAPIStoreRequestAction {
    public GetPaymentAPIRequest() {
    }
}
