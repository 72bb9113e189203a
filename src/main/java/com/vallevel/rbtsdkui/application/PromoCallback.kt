/*
 * Delivers a promo response to the app callback as it is, even when it is null. Error responses
 * are converted into a message using the connector's resourceContext.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.model.PromoDTO

internal class PromoCallback(val connector: RbtConnector, val callback: AppBaselineCallback<PromoDTO>) :
    BaselineCallback<PromoDTO?> {

    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: PromoDTO?) {
        callback.success(o)
    }
}
