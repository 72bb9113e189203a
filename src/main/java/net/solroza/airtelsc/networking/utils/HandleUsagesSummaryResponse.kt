/*
 * Saves a successful usages-summary body and delivers it through the bill-history callback; an
 * unsuccessful response instead delivers ApiError.COMMON, with no status code and no retry.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.usages_summary.UsagesSummary
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

internal fun handleUsagesSummaryResponse(response: Response<UsagesSummary>) {
    if (response.isSuccessful) {
        ApiManager.setUsagesSummary(response.body())

        ApiManager.getBillHistoryCallback()?.invoke(
            LiveDataModel(true, null, null, response.body())
        )

    } else {
        // This path sends a fixed ApiError.COMMON, while the exception path in fetchUsagesSummary
        // sends a mapped error.
        ApiManager.getBillHistoryCallback()?.invoke(
            LiveDataModel(
                success = false,
                apiError = ApiError.COMMON,
                imageLink = ""
            )
        )
    }
}
