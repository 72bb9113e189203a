/*
 * Receives the app utility from the network layer, saves it on the connector as appUtility, then
 * reports it to the app-level callback; errors become a message string built with the connector's
 * resource context.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * Set the app utility fetched and return a callback to the caller.
 */
internal class RbtConnector68 constructor(val connector: RbtConnector, val callback: AppBaselineCallback<AppUtilityDTO>) : BaselineCallback<AppUtilityDTO> {

    override fun success(response: AppUtilityDTO) {
        // The value is stored before the callback runs, so code in the callback already sees it on
        // the connector.
        connector.appUtility = response
        callback.success(response)
    }

    override fun onError(response: ErrorResponse?) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
