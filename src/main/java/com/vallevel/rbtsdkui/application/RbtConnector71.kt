/*
 * Handles the app utility response for a subscription set from the account page. It saves the
 * utility on the connector, sends a set-confirm event with fixed labels plus the network type and
 * subscription details, and returns the response; errors become a message string.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * Sends the subscription confirm event
 * and returns whatever response we got.
 */
internal class RbtConnector71 constructor(val connector: RbtConnector, val subscriptionDto: PricingSubscriptionDTO?, val callback: AppBaselineCallback<AppUtilityDTO>) : BaselineCallback<AppUtilityDTO> {

    override fun success(response: AppUtilityDTO) {
        connector.appUtility = response
        // The song id and extra data are fixed strings here, and the individual pricing and params
        // are null, so only the network type and subscription details vary between calls.
        AnalyticsCloud.getInstance().sendSetConfirmEvent("My account page", response.networkType, "Subscription", null, subscriptionDto, null, null)
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
