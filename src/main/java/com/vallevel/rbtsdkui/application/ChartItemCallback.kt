/*
 * Bridges a chart item request to an AppBaselineCallback. A successful ChartItemDTO is passed
 * straight on, null included, and an error response becomes a readable message.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class ChartItemCallback(val connector: RbtConnector, val callback: AppBaselineCallback<ChartItemDTO>) :
    BaselineCallback<ChartItemDTO?> {

    override fun onError(response: ErrorResponse?) {
        if (response != null) {
            response.generalNetworkError
        }
        // A null response still reaches failure, with the message APIErrorMessageHandler builds
        // for it.
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: ChartItemDTO?) {
        callback.success(o)
    }
}
