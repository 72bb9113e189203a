/*
 * Forwards the banner list from the network layer to the app-level callback untouched, and on
 * error converts the ErrorResponse into a message string using the connector's resource context.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 *  Just return the received banners.
 */
internal class RbtConnector61 constructor(val connector: RbtConnector, val callback: AppBaselineCallback<List<BannerDTO>>) : BaselineCallback<List<BannerDTO>> {

    override fun success(response: List<BannerDTO>) {
        callback.success(response)
    }

    /**
     * The error may be null here, and it is handed to the message handler as is.
     */
    override fun onError(response: ErrorResponse?) {
        response?.generalNetworkError
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
