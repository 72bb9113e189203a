package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel

/**
 * Task to invoke the necessary methods to fetch app navigation
 * model from the API
 */
internal class GetAppNavigationSettingsTask {

    suspend fun run() {
        try {
            val service = ApiClient.getApiService()

            /**
             * Invoke the get navigation settings API
             */
            val apiResponse = service.getAppNavigationSettings()

            val appNavigationSettingsResponseHandler = AppNavigationSettingsResponseHandler(apiResponse)

            // The handler, and so the callback, runs inside withContext(Dispatchers.IO) rather than the
            // caller's context.
            withContext(Dispatchers.IO) {
                appNavigationSettingsResponseHandler.handle()
            }
        } catch (exception: Exception) {
            ApiManager.getAppNavigationCallback()?.invoke(
                LiveDataModel(
                    isSuccess = false
                )
            )
        } finally {
            // This clears state on every exit path, and the callback is nulled only after any
            // result has been delivered.
            ApiManager.setAppNavigationLoading(false)
            ApiManager.setAppNavigationCallback(null)
        }
    }

}
