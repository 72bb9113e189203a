/*
 * Requests a network token and hands the response to handleAirtelNetworkTokenResponse on the IO
 * dispatcher; any exception thrown by the call or the handler is reported as a bare failure
 * through ApiManager.dataCallback instead.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel

suspend fun createAirtelNetworkTokenRequest() {
    try {
        val response = ApiClient.airtelNetworkService().createTokenInAirtelNetwork()

        withContext(Dispatchers.IO) {
            handleAirtelNetworkTokenResponse(response)
        }
    } catch (e: Exception) {
        ApiManager.dataCallback?.invoke(
            LiveDataModel(
                false,
            )
        )
    } finally {
        // Cleared on every exit path, whether the request succeeded, failed or threw.
        ApiManager.fullRefreshRequested = false
    }
}
