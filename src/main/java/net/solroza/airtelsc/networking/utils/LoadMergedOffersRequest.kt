/*
 * Fetches offers for the last saved latitude and longitude, caches the body in
 * ApiManager.mergedOffers and notifies the pending callback with either success or the HTTP error
 * code.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.PreferenceManager

suspend fun loadMergedOffersRequest() {
    try {
        val response = ApiClient.getApiService().getMergedApisOffers(
            PreferenceManager.lastLatitude,
            PreferenceManager.lastLongitude
        )

        withContext(Dispatchers.IO) {
            if (response.isSuccessful) {
                ApiManager.mergedOffers = response.body()
                ApiManager.mergedOffersCallback?.invoke(
                    LiveDataModel(
                        true,
                        null,
                        null,
                        ApiManager.mergedOffers
                    )
                )
            } else {
                ApiManager.mergedOffersCallback?.invoke(
                    LiveDataModel(false, errorCode = response.code())
                )
            }
        }
    } catch (t: Exception) {
        // An exception carries no response, so failure is reported without an error code.
        ApiManager.mergedOffersCallback?.invoke(LiveDataModel(false))
    } finally {
        ApiManager.mergedOffersLoading = false
        // Cleared in finally, so each callback is notified at most once whatever the outcome; the
        // loading flag is also dropped on every path.
        ApiManager.mergedOffersCallback = null
    }
}
