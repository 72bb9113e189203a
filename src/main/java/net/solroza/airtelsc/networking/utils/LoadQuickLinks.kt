/*
 * Fetches quick links, caches the body in ApiManager.quickLinks, and reports either the data or
 * the HTTP error code to ApiManager.quickLinksCallback on the main dispatcher. Unlike the prepaid
 * loader, a failure is not retried.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.model.LiveDataModel

suspend fun loadQuickLinksRequest() {
    try {
        val response = ApiClient.getApiService().getQuickLinkList()

        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                ApiManager.quickLinks = response.body()
                ApiManager.quickLinksCallback?.invoke(
                    LiveDataModel(
                        isSuccessful = true,
                        data = ApiManager.quickLinks
                    )
                )
            } else {
                ApiManager.quickLinksCallback?.invoke(
                    LiveDataModel(
                        isSuccessful = false,
                        errorCode = response.code()
                    )
                )
            }
        }

    } catch (e: Exception) {
        ApiManager.quickLinksCallback?.invoke(LiveDataModel(isSuccessful = false))
    } finally {
        // The finally block runs after success, error response or exception, so the loading flag
        // and the one-shot callback are reset in every case.
        ApiManager.quickLinksLoading = false
        ApiManager.quickLinksCallback = null
    }
}
