/*
 * Completes a set request for a specific ringback tone. The app utility response is saved on the
 * connector, and a set-confirm event goes out with the song id, the network type, the
 * RingBackToneDTO in the extra-data position and both pricing objects. The response then reaches
 * the caller, while errors become a message string built with the connector's resource context.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud
import com.vallevel.rbtsdkui.analytics.IAnalyticsCloud
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * Set confirm event and return response to caller.
 */
internal class RbtConnector72 constructor(val connector: RbtConnector, val songId: String, val ringBackTone: RingBackToneDTO, val subscriptionDto: PricingSubscriptionDTO?, val individualDto: PricingIndividualDTO?, val callback: AppBaselineCallback<AppUtilityDTO>) : BaselineCallback<AppUtilityDTO> {

    override fun success(response: AppUtilityDTO) {
        // The value is stored before the event and the callback, so the caller sees it on the
        // connector.
        connector.appUtility = response
        (AnalyticsCloud.getInstance() as IAnalyticsCloud).sendSetConfirmEvent(
                songId,
                response.networkType,
                ringBackTone,
                subscriptionDto,
                individualDto,
                null
        )
        // The caller is told only after the event call returns, and no params map is sent in this
        // flow.
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
