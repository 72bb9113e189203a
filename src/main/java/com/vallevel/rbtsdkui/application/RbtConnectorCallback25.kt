/*
 * Implements the network BaselineCallback for a combo purchase response with success and onError
 * handlers that take no action, so any response or error reaching them is discarded.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback25 : BaselineCallback<PurchaseComboResponseDTO> {
    init {
        throw NullPointerException()
    }

    override fun success(response: PurchaseComboResponseDTO?) {
        // nothing to do.
    }

    override fun onError(response: ErrorResponse?) {
        // nothing to do.
    }

}
