/*
 * Fetches the news list, stores the body in ApiManager.news and reports success or the HTTP error
 * code to the pending callback, which is then cleared.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.model.LiveDataModel

suspend fun loadNewsRequest() {
    try {
        // Only the handling below is wrapped in withContext(Dispatchers.IO); this request is made
        // in the caller's context.
        val response = ApiClient.getApiService().newsList()

        withContext(Dispatchers.IO) {
            if (response.isSuccessful) {
                ApiManager.news = response.body()
                ApiManager.newsCallback?.invoke(
                    LiveDataModel(
                        true,
                        null,
                        null,
                        ApiManager.news
                    )
                )
            } else {
                ApiManager.newsCallback?.invoke(
                    LiveDataModel(false, errorCode = response.code())
                )
            }
        }
    } catch (t: Exception) {
        // An exception yields a failure with no error code.
        ApiManager.newsCallback?.invoke(LiveDataModel(false))
    } finally {
        ApiManager.newsLoading = false
        ApiManager.newsCallback = null
    }
}
