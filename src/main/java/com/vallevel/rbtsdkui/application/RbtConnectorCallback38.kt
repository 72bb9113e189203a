/*
 * Forwards a list-of-strings result to the app callback and then posts an RBTStatus built from the
 * constructor's status list on the default EventBus, whatever the purchase merge setting. Errors
 * become a message and post nothing.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.event.RBTStatus
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

import org.greenrobot.eventbus.EventBus

internal class RbtConnectorCallback38(private val connector: RbtConnector, private val callback: AppBaselineCallback<List<String>>, private val statusList: ArrayList<RBTStatus.Downloadstatus>) : BaselineCallback<List<String>> {
    override fun success(response: List<String>?) {
        // The event is posted only after the caller has received the list.
        callback.success(response)
        EventBus.getDefault().post(RBTStatus(statusList))
    }

    override fun onError(response: ErrorResponse?) {
        val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMsg)
    }

}
