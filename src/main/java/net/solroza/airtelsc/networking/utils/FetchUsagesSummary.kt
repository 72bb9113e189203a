/*
 * Loads the usages summary and passes the response to handleUsagesSummaryResponse on the IO
 * dispatcher. Both results and mapped exceptions go to the callback returned by
 * getBillHistoryCallback.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun fetchUsagesSummary() {
    try {
        val response = ApiClient.apiService.loadUsagesSummary()

        withContext(Dispatchers.IO) {
            handleUsagesSummaryResponse(response)
        }

    } catch (e: Exception) {
        ApiManager.getBillHistoryCallback()?.invoke(
            LiveDataModel(
                success = false,
                apiError = ErrorMapper.map(e)
            )
        )
    } finally {
        // Runs whether the load succeeded or threw, so this flag is cleared either way, and no
        // callback is reset here.
        ApiManager.setCouponLoading(false)
    }
}
