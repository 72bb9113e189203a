/*
 * Passes a chart item result straight to the app callback and turns a network error into a display
 * message resolved with the connector's resourceContext.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback3(private val connector: RbtConnector, private val callback: AppBaselineCallback<ChartItemDTO>) : BaselineCallback<ChartItemDTO> {
    override fun success(response: ChartItemDTO?) {
        callback.success(response)
    }

    override fun onError(response: ErrorResponse?) {
        response?.generalNetworkError
        // The whole ErrorResponse, possibly null, is handed to APIErrorMessageHandler to produce
        // the text.
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
