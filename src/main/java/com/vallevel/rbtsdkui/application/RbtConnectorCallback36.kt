/*
 * Relays a String result unchanged to the app callback, null included. It converts an
 * ErrorResponse into a message through APIErrorMessageHandler, using the connector's
 * resourceContext, before calling failure.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback36(private val connector: RbtConnector, private val callback: AppBaselineCallback<String>) : BaselineCallback<String> {
    override fun success(response: String?) {
        callback.success(response)
    }

    override fun onError(response: ErrorResponse?) {
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
