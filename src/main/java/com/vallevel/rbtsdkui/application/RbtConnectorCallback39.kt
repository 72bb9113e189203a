/*
 * Relays a TnCDTO result unchanged to the app callback. On error it hands the callback the message
 * that APIErrorMessageHandler derives from the connector's resourceContext and the ErrorResponse,
 * which may be null.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.TnCDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback39(private val connector: RbtConnector, private val callback: AppBaselineCallback<TnCDTO>) : BaselineCallback<TnCDTO> {
    override fun success(response: TnCDTO?) {
        callback.success(response)
    }

    override fun onError(response: ErrorResponse?) {
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
