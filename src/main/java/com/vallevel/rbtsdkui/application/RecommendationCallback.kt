/*
 * Finishes a recommendation response before handing it on. It records the time of the update,
 * labels the DTO as the recommended chart, and with mode 0 also keeps it in
 * UserSettingsCacheManager. Errors become a message for failure.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager

internal class RecommendationCallback(
    val connector: RbtConnector,
    val mode: Int,
    val callback: AppBaselineCallback<RecommendationDTO>
) :
    BaselineCallback<RecommendationDTO> {
    override fun onError(response: ErrorResponse?) {
        callback.failure(APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response))
    }

    override fun success(o: RecommendationDTO) {
        // The timestamp is saved first, so it is recorded even when resourceContext is null and
        // the names are left unset.
        sharedPrefProvider.putLong(
            System.currentTimeMillis(),
            "recommendation_last_update_timestamp"
        )
        connector.resourceContext?.let {
            o.setChartName(it.getString(R.string.app_datafetcher_name_recommended))
            o.setCanonicalName(it.getString(R.string.app_datafetcher_name_recommended))
        }
        o.setChartType("chart_type:recommendation")
        // Any other mode still gets the labelled DTO, but the cached recommendation is left as it
        // was.
        if (mode == 0)
            UserSettingsCacheManager.recommendation = o
        callback.success(o)


    }
}
