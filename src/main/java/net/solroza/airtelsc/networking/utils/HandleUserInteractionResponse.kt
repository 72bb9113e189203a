/*
 * Logs whether a user interaction request succeeded, at info level under the ApiManager tag, and
 * changes nothing else.
 */
package net.solroza.airtelsc.networking.utils

import retrofit2.Response
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.model.SuccessResponse

fun handleUserInteractionResponse(
    response: Response<SuccessResponse>
) {
    if (response.isSuccessful) {
        logInfo("sendUserInteraction() Success!", "ApiManager")
    } else {
        logInfo("sendUserInteraction() Failed!", "ApiManager")
    }
}
