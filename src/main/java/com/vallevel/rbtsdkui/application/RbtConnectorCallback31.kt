/*
 * Forwards an RUrlResponseDto result unchanged to the app callback, including a null one. On
 * failure it hands the app callback a message that APIErrorMessageHandler builds from the
 * connector's resourceContext and the ErrorResponse.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.RUrlResponseDto
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnectorCallback31(private val connector: RbtConnector, private val callback: AppBaselineCallback<RUrlResponseDto>) : BaselineCallback<RUrlResponseDto> {
    override fun success(response: RUrlResponseDto?) {
        callback.success(response)
    }

    override fun onError(response: ErrorResponse?) {
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
