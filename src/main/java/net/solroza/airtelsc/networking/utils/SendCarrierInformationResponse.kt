/*
 * Stores the current time as the last carrier-info send time only for a successful response with
 * status 200. Any other response is only logged under the ApiManager tag.
 */
package net.solroza.airtelsc.networking.utils

import retrofit2.Response
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.utils.PreferenceManager

internal suspend fun sendCarrierInformationResponse(response: Response<SuccessResponse>) {
    if (response.isSuccessful && response.code() == 200) {
        PreferenceManager.setLastCarrierInfoSentTime(System.currentTimeMillis())
    } else {
        log("sendCarrierInformation() onResponse: Error Occurred!", "ApiManager")
    }
}
