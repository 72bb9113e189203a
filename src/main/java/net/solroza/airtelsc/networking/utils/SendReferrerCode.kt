/*
 * Submits a referrer code and hands the response to handleReferrerCodeResponse on the main
 * dispatcher, so its preference write runs on the main thread. Any exception is logged and
 * swallowed.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.logError

suspend fun sendReferrerCode(
    referrerCode: String
) {
    try {
        val response = ApiClient.service().submitReferral(
            referrerCode
        )
        withContext(Dispatchers.Main) {
            handleReferrerCodeResponse(
                response = response
            )
        }
    } catch (exception: Exception) {
        logError("sendReferrerCode() failed")
    }
}
