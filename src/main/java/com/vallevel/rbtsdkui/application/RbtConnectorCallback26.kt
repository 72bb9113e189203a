/*
 * Relays the result of a combo purchase request to an app-level callback and, after a success,
 * asks RbtConnector to refresh the subscription details for the same connector.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback26(private val connector: RbtConnector, private val callback: AppBaselineCallback<PurchaseComboResponseDTO>) : BaselineCallback<PurchaseComboResponseDTO> {
    override fun success(response: PurchaseComboResponseDTO?) {
        // The caller learns of the purchase before the subscription refresh is started.
        callback.success(response)
        RbtConnector.refreshSubscriptionDetails(connector)
    }

    override fun onError(response: ErrorResponse?) {
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.context, response)
        callback.failure(errorMsg)
    }

}
