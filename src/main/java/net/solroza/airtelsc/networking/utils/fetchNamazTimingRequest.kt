/*
 * Fetches namaz timings for today's date at the given latitude and longitude and hands the
 * response to handleNamazTimingResponse on the IO dispatcher.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.Utils

suspend fun fetchNamazTimingRequest(lat: String, lon: String) {
    try {
        val service = ApiClient.apiService()
        val response = service.fetchNamazTiming(Utils.getCurrentDate(), lat, lon)
        withContext(Dispatchers.IO) {
            handleNamazTimingResponse(response)
        }
    } catch (e: Exception) {
        ApiManager.namazTimingCallback?.invoke(LiveDataModel(false))
    } finally {
        ApiManager.namazLoading = false
        // Runs after the handler or catch block has used the callback, so a callback serves one
        // request and must be set again before the next call.
        ApiManager.namazTimingCallback = null
    }
}
