/*
 * Fetches quick recharges with the tokenless request, stores a successful body in
 * ApiManager.quickRechargeSelected and reports it through dataPackCallback rather than
 * quickRechargesCallback. The finally block clears ApiManager.balanceLoading and detaches
 * dataPackCallback, so each fetch needs a newly registered callback.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.model.LiveDataModel

suspend fun quickRechargesWithoutTokenFetch() {
    try {
        val client = ApiClient.apiService().getQuickRechargeWithoutToken()
        // The callback is invoked on the IO dispatcher, so the receiver cannot assume the main
        // thread.
        withContext(Dispatchers.IO) {
            if (client.isSuccessful) {
                ApiManager.quickRechargeSelected = client.body()
                ApiManager.dataPackCallback?.invoke(
                    LiveDataModel(
                        success = true,
                        data = ApiManager.quickRechargeSelected
                    )
                )
            } else {
                ApiManager.dataPackCallback?.invoke(
                    LiveDataModel(
                        success = false,
                        responseCode = client.code()
                    )
                )
            }
        }
    } catch (ex: Exception) {
        // A thrown exception is reported as a failure with no response code.
        ApiManager.dataPackCallback?.invoke(LiveDataModel(success = false))
    } finally {
        ApiManager.balanceLoading = false
        ApiManager.dataPackCallback = null
    }
}
