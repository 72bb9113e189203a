/*
 * Bridges a ChartItemDTO callback to the app layer: data on success goes to the caller as
 * received, and an ErrorResponse is turned into a message via the connector's resourceContext
 * before failure is called.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnector9(val connector: RbtConnector, val callback: AppBaselineCallback<in ChartItemDTO?>) : BaselineCallback<ChartItemDTO?> {

    override fun onError(response: ErrorResponse) {
        this.callback.failure(APIErrorMessageHandler.getErrorMessage(this.connector.resourceContext, response))
    }

    override fun success(data: ChartItemDTO?) {
        this.callback.success(data)
    }
}
