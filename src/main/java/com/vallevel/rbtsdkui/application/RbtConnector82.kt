/*
 * Maps the result of a digital payment process call onto a Boolean app callback: a success reports
 * true without inspecting the response, and an error is reported as a message.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessResponceDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnector82(val connector: RbtConnector, val callback: AppBaselineCallback<in Boolean>) : BaselineCallback<ProcessResponceDTO> {

    override fun onError(response: ErrorResponse) {
        APIErrorMessageHandler.getErrorMessage(this.connector.resourceContext, response)
        // The message passed to failure is resolved against AppManager's global context rather
        // than the connector's resourceContext.
        this.callback.failure(APIErrorMessageHandler.getErrorMessage(AppManager.getInstance().context, response))
    }

    override fun success(data: ProcessResponceDTO) {
        data.toString()
        data.orderId
        this.callback.success(true)
    }
}
