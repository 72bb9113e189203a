/*
 * Fetches the loyalty points balance and hands the response to
 * ApiManager.handleLoyaltyPointsBalance on the IO dispatcher. An exception reports failure, and
 * the finally block always clears the loading flag and the callback.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel

suspend fun loadLoyaltyPointsBalanceRequest() {
    try {
        val response = ApiClient.getApiService().getLoyaltyPointBalance()

        withContext(Dispatchers.IO) {
            ApiManager.handleLoyaltyPointsBalance(response)
        }
    } catch (t: Exception) {
        ApiManager.loyaltyPointsCallback?.invoke(LiveDataModel(false))
    } finally {
        ApiManager.loyaltyLoading = false
        ApiManager.loyaltyPointsCallback = null
    }
}
