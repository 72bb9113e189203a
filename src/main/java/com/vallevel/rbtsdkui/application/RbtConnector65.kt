/*
 * Completes the create-name-tune request. On success it logs an analytics event with the tone
 * name, id and type captured at construction, then passes the server's string response on; on
 * error it maps the ErrorResponse to a message string.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud
import com.vallevel.rbtsdkui.analytics.IAnalyticsCloud
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * Sends the create name tune event and returns the response.
 */
internal class RbtConnector65 constructor(val connector: RbtConnector, val toneName: String, val toneId: String, val toneType: String, val callback: AppBaselineCallback<String>) : BaselineCallback<String> {

    /**
     * The event is sent before the caller hears of success, and only on success, so failed
     * requests are never tracked.
     */
    override fun success(response: String) {
        (AnalyticsCloud.getInstance() as IAnalyticsCloud).sendCreateNameTuneEvent(
                toneName,
                toneId,
                toneType
        )
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
