/*
 * Forwards a String result to the app callback. Then, only when purchase merge is disabled in
 * AppConfigurationValues, it posts an RBTStatus built from the status list given at construction
 * on the default EventBus.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.event.RBTStatus
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

import org.greenrobot.eventbus.EventBus

internal class RbtConnectorCallback35(private val connector: RbtConnector, private val callback: AppBaselineCallback<String>, private val statusList: ArrayList<RBTStatus.Downloadstatus>) : BaselineCallback<String> {
    override fun success(response: String?) {
        // The app callback runs before the event is posted, and the error path never posts the
        // event.
        callback.success(response)
        if (AppConfigurationValues.isPurchaseMergeDisabled()) {
            EventBus.getDefault().post(RBTStatus(statusList))
        }
    }

    override fun onError(response: ErrorResponse?) {
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
