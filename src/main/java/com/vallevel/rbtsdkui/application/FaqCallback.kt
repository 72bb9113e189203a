/*
 * Passes an FAQ response from the HTTP layer to the app callback unchanged. On error it converts
 * the ErrorResponse into a message through APIErrorMessageHandler, using the connector's
 * resourceContext.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.FAQDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class FaqCallback(val connector: RbtConnector, val callback: AppBaselineCallback<FAQDTO>) :
    BaselineCallback<FAQDTO> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: FAQDTO) {
        callback.success(o)
    }

}
