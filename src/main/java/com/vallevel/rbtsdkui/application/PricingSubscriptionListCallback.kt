/*
 * Connects a pricing subscription list request to an app callback of the same nullable list type.
 * Success forwards the list, or null, directly, and errors arrive as a message from
 * APIErrorMessageHandler.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class PricingSubscriptionListCallback(val connector: RbtConnector, val callback: AppBaselineCallback<List<PricingSubscriptionDTO>?>) :
    BaselineCallback<List<PricingSubscriptionDTO>?> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: List<PricingSubscriptionDTO>?) {
        callback.success(o)

    }
}
