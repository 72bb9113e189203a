/*
 * Sends a bare interaction event that carries only section and event, and checks the response
 * inline rather than through a handler.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logError

suspend fun sendUserInteractions(section: String, event: String) {
    // The call below passes its arguments by position, so the nulls line up only while the service
    // keeps its parameter order and count.
    try {
        // All other event fields are left empty (a null field is left out of the form)
        val response = ApiClient.service().sendUserInteractionEvent(
            section, event, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )

        if (response.isSuccessful) {
            logDebug("sendUserInteractions() Success!", "ApiManager")
        } else {
            logError("sendUserInteractions() Failed!", "ApiManager")
        }

    } catch (exception: Exception) {
        // Exceptions only print a stack trace and never reach logError.
        exception.printStackTrace()
    }
}
