/*
 * Relays a DynamicChartItemDTO from the network layer to the app-level callback as received. On
 * error it builds a message from the ErrorResponse with the connector's resource context and
 * reports it through failure.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * return the response.
 */
internal class RbtConnector64 constructor(val connector: RbtConnector, val callback: AppBaselineCallback<DynamicChartItemDTO>) : BaselineCallback<DynamicChartItemDTO> {

    override fun success(response: DynamicChartItemDTO) {
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
