/*
 * Passes a nullable Boolean result through to the app callback as is, so a null success reaches
 * the caller as null rather than false; errors are turned into message text via the connector's
 * resourceContext.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnector79(val connector: RbtConnector, val callback: AppBaselineCallback<in Boolean?>) : BaselineCallback<Boolean?> {

    override fun onError(response: ErrorResponse) {
        this.callback.failure(APIErrorMessageHandler.getErrorMessage(this.connector.resourceContext, response))
    }

    override fun success(data: Boolean?) {
        this.callback.success(data)
    }
}
