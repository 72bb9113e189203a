/*
 * Adapts the preview-recommendation network response for the app-level callback, stamping display
 * fields on the DTO in place before forwarding it; errors are turned into a message string with
 * the connector's resource context.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

/**
 * Marks the response as the preview recommendation and returns it.
 */
internal class RbtConnector60 constructor(val connector: RbtConnector, val callback: AppBaselineCallback<RecommendationDTO>) : BaselineCallback<RecommendationDTO> {

    override fun success(response: RecommendationDTO) {
        // The localized header is applied only when a context exists, while chartType and
        // canonicalName below are set either way, the latter to a fixed English label.
        if (connector.resourceContext != null) {
            response.chartName = connector.resourceContext!!.getString(R.string.recommendationHeaderName)
        }
        response.chartType = "chart_type:preview_recommendation"
        response.canonicalName = "You may also like"
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
