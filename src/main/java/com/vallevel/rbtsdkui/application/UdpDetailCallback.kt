/*
 * Passes a UdpDetailDTO response to the app callback unchanged. On error it reports a message that
 * APIErrorMessageHandler builds from the connector's resourceContext and the ErrorResponse.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class UdpDetailCallback(val connector: RbtConnector, val callback: AppBaselineCallback<UdpDetailDTO>) :
    BaselineCallback<UdpDetailDTO> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: UdpDetailDTO) {
        callback.success(o)
    }
}
