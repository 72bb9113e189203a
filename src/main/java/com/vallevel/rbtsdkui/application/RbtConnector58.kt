/*
 * Adapts a network callback for the daily playlist recommendation to the app-level callback,
 * decorating the response before passing it on and mapping any ErrorResponse to text through
 * APIErrorMessageHandler with the connector's resource context.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager

/**
 * Stores the update time, marks the recommendation as the daily playlist,
 * caches it for the first chart and returns it.
 */
internal class RbtConnector58(val connector: RbtConnector, val chartIndex: Int, val callback: AppBaselineCallback<RecommendationDTO>) : BaselineCallback<RecommendationDTO> {

    override fun success(response: RecommendationDTO) {
        // The timestamp is written before any decoration, so it is recorded on every successful
        // fetch whatever chartIndex is.
        instance.putLong(System.currentTimeMillis(), "daily_recommendation_last_update_timestamp")
        // Without a context, chartName and canonicalName keep whatever the server sent.
        if (connector.resourceContext != null) {
            response.chartName = connector.resourceContext!!.getString(R.string.txt_DailyPlayList)
            response.canonicalName = connector.resourceContext!!.getString(R.string.txt_DailyPlayList)
        }
        response.chartType = "chart_type:daily_playlist"
        // Only index 0 refreshes the cached recommendation; chartIndex 2, for example, is returned
        // to the caller but not cached.
        if (chartIndex == 0) {
            UserSettingsCacheManager.recommendation = response
        }
        callback.success(response)
    }

    override fun onError(response: ErrorResponse) {
        val errorMessage = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
        callback.failure(errorMessage)
    }
}
