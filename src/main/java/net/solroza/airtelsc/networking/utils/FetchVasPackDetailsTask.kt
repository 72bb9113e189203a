package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel

/**
 * Task to invoke the necessary methods to fetch the vas pack
 * details from the API
 */
internal class FetchVasPackDetailsTask(private val vasID: String) {

    /**
     * Any exception, including one thrown by the handler, ends in a failure callback with no error
     * code. An answer for a service other than the one asked for last is not given.
     */
    suspend fun run() {
        try {
            val service = ApiClient.getApiService()

            /**
             * Invoke the fetch Vas packs API
             */
            val apiResponse = service.fetchVasPacks(vasID)
            // Another service asked for meanwhile has a request of its own; this answer is not for it.
            if (vasID != ApiManager.getVasLoadingId()) return

            val vasPackDetailsResponseHandler = VasPackDetailsResponseHandler(apiResponse)

            withContext(Dispatchers.IO) {
                vasPackDetailsResponseHandler.handle()
            }
        } catch (exception: Exception) {
            if (vasID == ApiManager.getVasLoadingId()) ApiManager.getVasCallback()?.invoke(
                LiveDataModel(
                    isSuccess = false
                )
            )
        } finally {
            // For the latest service's request, loading and the callback are cleared after
            // success, HTTP failure or an exception.
            if (vasID == ApiManager.getVasLoadingId()) {
                ApiManager.setVasLoading(false)
                ApiManager.setVasCallback(null)
            }
        }
    }

}
