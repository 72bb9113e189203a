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
     * code.
     */
    suspend fun run() {
        try {
            val service = ApiClient.getApiService()

            /**
             * Invoke the fetch Vas packs API
             */
            val apiResponse = service.fetchVasPacks(vasID)

            val vasPackDetailsResponseHandler = VasPackDetailsResponseHandler(apiResponse)

            withContext(Dispatchers.IO) {
                vasPackDetailsResponseHandler.handle()
            }
        } catch (exception: Exception) {
            ApiManager.getVasCallback()?.invoke(
                LiveDataModel(
                    isSuccess = false
                )
            )
        } finally {
            // This always runs, so loading and the callback are cleared after success, HTTP
            // failure or an exception.
            ApiManager.setVasLoading(false)
            ApiManager.setVasCallback(null)
        }
    }

}
