/*
 * Works like StringCallback: the string result goes straight to success, and an ErrorResponse is
 * converted to a message through APIErrorMessageHandler with the connector's resourceContext.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class StringRefreshCallback(val connector: RbtConnector, val callback: AppBaselineCallback<String>) : BaselineCallback<String> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: String) {
        callback.success(o)
    }
}
