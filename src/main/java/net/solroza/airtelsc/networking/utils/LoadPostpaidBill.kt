/*
 * Fetches the current postpaid bill off the main thread, then passes the response to
 * handlePostpaidBillResponse on the main dispatcher.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.model.LiveDataModel

suspend fun loadPostpaidBillRequest(
    postpaidBillResponseReturn: ((LiveDataModel) -> Unit)
) {
    try {
        val response = ApiClient.getApiService().getCurrentPostpaidBill()

        withContext(Dispatchers.Main) {
            handlePostpaidBillResponse(response, postpaidBillResponseReturn)
        }

    } catch (e: Exception) {
        // A thrown failure resets the loading flag and reports to ApiManager's stored callback,
        // not the passed parameter.
        ApiManager.postpaidBillLoading = false
        ApiManager.postpaidBillCallback?.invoke(LiveDataModel(isSuccessful = false))
    }
}
