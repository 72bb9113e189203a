/*
 * Fetches the current weather for a coordinate pair and reports the outcome once, as a
 * LiveDataModel, through ApiManager's usageSummaryCallback. The request runs in the caller's
 * context. Storing the body in currentWeather and invoking the callback run on Dispatchers.IO, so
 * the callback runs there.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun ApiManager.getCurrentWeather(latitude: String, longitude: String) {
    try {
        val service = ApiClient.apiService
        val response = service.getCurrentWeather(latitude, longitude)

        withContext(Dispatchers.IO) {
            if (response.isSuccessful) {
                currentWeather = response.body()

                usageSummaryCallback?.invoke(
                    LiveDataModel(
                        status = true, data = currentWeather
                    )
                )
            } else {
                usageSummaryCallback?.invoke(
                    LiveDataModel(
                        status = false, statusCode = response.code()
                    )
                )
            }
        }
    } catch (e: Exception) {
        usageSummaryCallback?.invoke(
            LiveDataModel(
                status = false
            )
        )
    } finally {
        // This runs after success, an HTTP error or an exception alike. Nulling the callback makes
        // each listener one-shot, so a caller must set it again before the next fetch.
        dataPackLoading = false
        usageSummaryCallback = null
    }
}
