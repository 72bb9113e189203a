/*
 * Passes a DynamicChartsDTO from the network callback to the app-level callback without changes.
 * An ErrorResponse is mapped to a message string through APIErrorMessageHandler with the
 * connector's resource context, and failure receives that string.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartsDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * Returns the [DynamicChartsDTO] to the caller.
 */
internal class RbtConnector62 constructor(val connector: RbtConnector, val callback: AppBaselineCallback<DynamicChartsDTO>) : BaselineCallback<DynamicChartsDTO> {

    override fun success(results: DynamicChartsDTO) {
        callback.success(results)
    }

    override fun onError(response: ErrorResponse) {
        // The context may be null, and the handler receives it either way.
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
