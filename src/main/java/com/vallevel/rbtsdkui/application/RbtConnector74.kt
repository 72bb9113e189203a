/*
 * Adapts the network callback for a user-defined shuffle update into the app-level callback: an
 * ErrorResponse becomes a readable message resolved against the connector's resourceContext, while
 * a success first sends an analytics event and then forwards the response unchanged.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.UpdateUserDefinedShuffleResponseDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnector74(val connector: RbtConnector, val subscriberKey: String, val personalized: Boolean, val callback: AppBaselineCallback<in UpdateUserDefinedShuffleResponseDTO?>) : BaselineCallback<UpdateUserDefinedShuffleResponseDTO?> {

    override fun onError(response: ErrorResponse) {
        this.callback.failure(APIErrorMessageHandler.getErrorMessage(this.connector.resourceContext, response))
    }

    /**
     * The analytics event records the subscriberKey and personalized flag captured at
     * construction, and it is sent before the caller is notified.
     */
    override fun success(data: UpdateUserDefinedShuffleResponseDTO?) {
        AnalyticsCloud.getInstance().sendPersonalizedShuffleStateEvent(this.subscriberKey, this.personalized)
        this.callback.success(data)
    }
}
