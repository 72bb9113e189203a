/*
 * Handles a combo purchase response by posting store and subscription events on the default
 * EventBus, refreshing user status and subscription details through RbtConnector, and relaying the
 * result to the app callback. Errors become a message from APIErrorMessageHandler, built with the
 * connector's resourceContext.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.event.RefreshStoreEvent
import com.vallevel.rbtsdkui.event.SubscriptionChangedEvent
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager

import org.greenrobot.eventbus.EventBus

internal class RbtConnectorCallback27(private val connector: RbtConnector, private val refreshStore: Boolean, private val callback: AppBaselineCallback<PurchaseComboResponseDTO>) : BaselineCallback<PurchaseComboResponseDTO> {
    override fun success(response: PurchaseComboResponseDTO?) {
        // RefreshStoreEvent needs all three conditions: the refreshStore flag, an active
        // subscription, and a subscription in the response. With refreshStore false, only the
        // block below can run.
        if (refreshStore && HttpModuleMethodManager.isSubscriptionActive() && response != null && response.subscription != null) {
            EventBus.getDefault().post(RefreshStoreEvent())
        }
        if (response != null && response.subscription != null) {
            EventBus.getDefault().post(SubscriptionChangedEvent())
            RbtConnector.refreshUserStatus(connector)
        }
        // Callers are notified after both events are posted and before the subscription details
        // refresh starts.
        callback.success(response)
        RbtConnector.refreshSubscriptionDetails(connector)
    }

    override fun onError(response: ErrorResponse?) {
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
