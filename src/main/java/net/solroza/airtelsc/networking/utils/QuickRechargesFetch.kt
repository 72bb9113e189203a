/*
 * Fetches quick recharges with the token request, stores a successful body in
 * ApiManager.quickRecharge and passes it to quickRechargesCallback once. Afterwards the loading
 * flag is cleared and the callback is detached, so a caller must register it again before each
 * fetch.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.model.LiveDataModel

suspend fun quickRechargesFetch() {
    try {
        val client = ApiClient.apiService().getQuickRechargeWithToken()
        // The request has already completed; only the result handling and the callback run on the
        // IO dispatcher, so receivers are called off the main thread.
        withContext(Dispatchers.IO) {
            if (client.isSuccessful) {
                ApiManager.quickRecharge = client.body()
                ApiManager.quickRechargesCallback?.invoke(
                    LiveDataModel(
                        success = true,
                        data = ApiManager.quickRecharge
                    )
                )
            } else {
                ApiManager.quickRechargesCallback?.invoke(
                    LiveDataModel(
                        success = false,
                        responseCode = client.code()
                    )
                )
            }
        }
    } catch (ex: Exception) {
        ApiManager.quickRechargesCallback?.invoke(LiveDataModel(success = false))
    } finally {
        ApiManager.quickRechargeLoading = false
        ApiManager.quickRechargesCallback = null
    }
}
