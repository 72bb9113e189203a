/*
 * Fetches the favourite-app list, caches the body through setFavouriteApps and reports the result
 * to favouriteAppsCallback as a LiveDataModel. Afterwards the loading flag is cleared and the
 * callback is set to null, so a caller must register a new callback before each load.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

internal suspend fun ApiManager.loadFavAppList() {
    try {
        val response = ApiClient.apiService().fetchFavouriteApp()
        // Only the response handling moves to the main dispatcher; the request itself runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                setFavouriteApps(response.body())
                favouriteAppsCallback?.invoke(
                    LiveDataModel(
                        isSuccessful = true,
                        data = response.body()
                    )
                )
            } else {
                favouriteAppsCallback?.invoke(
                    LiveDataModel(
                        isSuccessful = false,
                        error = ApiError.COMMON,
                        message = ""
                    )
                )
            }
        }
    } catch (ex: Exception) {
        // This runs outside withContext, so after an exception the callback is invoked on the
        // caller's dispatcher, not necessarily the main one.
        favouriteAppsCallback?.invoke(
            LiveDataModel(
                isSuccessful = false,
                error = ex.toApiError()
            )
        )
    } finally {
        // Runs on success, on error response and on exception, so the loading flag cannot stay
        // true after a failure.
        setFavouriteAppsLoading(false)
        favouriteAppsCallback = null
    }
}
