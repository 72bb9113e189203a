/*
 * Relays a dynamic chart response to an AppBaselineCallback. Network errors are turned into
 * messages, and a response with an empty item list is treated as a failure rather than a result.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class DynamicChartItemCallback(
    val connector: RbtConnector,
    val callback: AppBaselineCallback<DynamicChartItemDTO>
) :
    BaselineCallback<DynamicChartItemDTO> {

    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: DynamicChartItemDTO) {
        val data = o.items.size
        // With zero items the caller gets failure with the no-data string, or with an empty string
        // when resourceContext is null.
        if (data > 0) {
            callback.success(o)
        } else {
            // If the connector has no context, the app context supplies the message.
            callback.failure(connector.resourceContext?.getString(R.string.rbt_err_no_data_found_api) ?: "")
        }

    }
}
