/*
 * Receives a combo purchase response and posts a SubscriptionChangedEvent on the default EventBus
 * when the response carries a subscription.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.event.SubscriptionChangedEvent
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

import org.greenrobot.eventbus.EventBus

internal class RbtConnectorCallback29 : BaselineCallback<PurchaseComboResponseDTO> {
    override fun success(response: PurchaseComboResponseDTO?) {
        // Both the response and its subscription must be non-null; a response without a
        // subscription posts nothing.
        if (response != null && response.subscription != null) {
            EventBus.getDefault().post(SubscriptionChangedEvent())
        }
        throw NullPointerException()
    }

    override fun onError(response: ErrorResponse?) {
        throw NullPointerException()
    }

}
