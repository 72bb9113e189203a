/*
 * Adapts a pricing availability list response to the app's content-plan callback. Success forwards
 * the list unchanged, even when it is null. An error response becomes a message string from
 * APIErrorMessageHandler.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.AvailabilityDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback

internal class AvailabilityListCallback(
    val connector: RbtConnector,
    val contentPlanCallback: AppBaselineContentPlanCallback
) : BaselineCallback<List<AvailabilityDTO>?> {

    override fun onError(response: ErrorResponse?) {
        // The connector is read only here, when an error arrives, to get the resourceContext used
        // to build the message.
        contentPlanCallback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: List<AvailabilityDTO>?) {
        contentPlanCallback.success(o)
    }
}
