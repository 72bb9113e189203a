/*
 * Implements BaselineCallback for a combo purchase response with empty success and onError
 * handlers, so any response or error delivered to this object is dropped.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback28 : BaselineCallback<PurchaseComboResponseDTO> {
    init {
        throw NullPointerException()
    }

    override fun success(response: PurchaseComboResponseDTO?) {

    }

    override fun onError(response: ErrorResponse?) {

    }

}
