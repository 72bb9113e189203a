/*
 * Bridges a network callback for a single ChartItemDTO to the app-level callback. Success passes
 * the object through unchanged, and an ErrorResponse becomes a readable message built from the
 * connector's resource context before failure is called.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * Sends the received [ChartItemDTO] straight to the caller.
 */
internal class RbtConnector6(val connector: RbtConnector, val callback: AppBaselineCallback<ChartItemDTO>) : BaselineCallback<ChartItemDTO> {

    override fun success(response: ChartItemDTO) {
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
