package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel

/**
 * Task to invoke the necessary methods to fetch the saved
 * recharge numbers from the API
 */
internal class FetchSavedNumbersTask {

    /**
     * Any exception from the client, the call or the handler is reported as a failure with no
     * error code.
     */
    suspend fun run() {
        try {
            val service = ApiClient.getApiService()

            /**
             * Invoke the get saved numbers API
             */
            val apiResponse = service.getSavedNumbers()

            val saveNumbersResponseHandler = SavedNumbersResponseHandler(apiResponse)

            withContext(Dispatchers.IO) {
                saveNumbersResponseHandler.handle()
            }
        } catch (exception: Exception) {
            ApiManager.getSavedNumbersCallback()?.invoke(
                LiveDataModel(
                    isSuccess = false
                )
            )
        } finally {
            // This always runs, so the callback is cleared only after it has been invoked.
            ApiManager.setSavedNumbersLoading(false)
            ApiManager.setSavedNumbersCallback(null)
        }
    }

}
