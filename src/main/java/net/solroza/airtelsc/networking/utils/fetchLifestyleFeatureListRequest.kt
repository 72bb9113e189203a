/*
 * Fetches the lifestyle feature list and passes the response to handleLifestyleFeaturesResponse on
 * the IO dispatcher; every outcome reaches callers through ApiManager.offerPurchaseCallback.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

suspend fun fetchLifestyleFeatureListRequest() {
    try {
        val response = ApiClient.apiService().fetchFeaturesList()

        withContext(Dispatchers.IO) {
            handleLifestyleFeaturesResponse(response)
        }
    } catch (e: Exception) {
        // Network or handler exceptions land here, and ErrorMapper turns the exception into the
        // reported apiError.
        ApiManager.offerPurchaseCallback?.invoke(LiveDataModel(isSuccess = false, apiError = ErrorMapper.toApiError(e)))
    } finally {
        ApiManager.dataUsageLoading = false
    }
}
