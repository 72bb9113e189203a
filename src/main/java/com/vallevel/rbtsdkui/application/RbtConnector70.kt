/*
 * Second stage after RbtConnector69. Once the app utility arrives, it is saved on the connector,
 * and a set-confirm analytics event is sent using the song id, the response's network type and the
 * pricing details carried over from the first stage. The utility is then returned to the caller,
 * and errors are mapped to a message string with the connector's resource context.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud
import com.vallevel.rbtsdkui.analytics.IAnalyticsCloud
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import java.io.Serializable

/**
 * Stores the fetched app utility and sends the set confirm event
 * with the given extra data.
 */
internal class RbtConnector70 constructor(val connector: RbtConnector, val songId: String, val extraData: Serializable?, val subscriptionDto: PricingSubscriptionDTO?, val individualDto: PricingIndividualDTO?, val params: HashMap<*, *>?, val callback: AppBaselineCallback<AppUtilityDTO>) : BaselineCallback<AppUtilityDTO> {

    override fun success(response: AppUtilityDTO) {
        // The value is saved before the callback runs, so the caller sees it already set on the
        // connector.
        connector.appUtility = response
        (AnalyticsCloud.getInstance() as IAnalyticsCloud).sendSetConfirmEvent(
                songId,
                response.networkType,
                extraData,
                subscriptionDto,
                individualDto,
                params as HashMap<String, Serializable>?
        )
        // The caller is notified only after the analytics event call returns.
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
