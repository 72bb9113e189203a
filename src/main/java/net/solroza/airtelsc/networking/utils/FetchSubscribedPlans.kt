/*
 * Loads subscribed plans and passes the response to handleSubscribedPlansResponse on the IO
 * dispatcher, while any exception reports a bare failure to the stored callback.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun fetchSubscribedPlans() {
    try {
        val response = ApiClient.apiService.loadSubscribedPlans()

        withContext(Dispatchers.IO) {
            handleSubscribedPlansResponse(response)
        }

    } catch (e: Exception) {
        ApiManager.getSubscribedPlansCallback()?.invoke(
            LiveDataModel(success = false)
        )

    } finally {
        // Runs after either path, so the callback is cleared only once it has been invoked.
        ApiManager.setSubscribedPlansLoading(false)
        ApiManager.setSubscribedPlansCallback(null)
    }
}
