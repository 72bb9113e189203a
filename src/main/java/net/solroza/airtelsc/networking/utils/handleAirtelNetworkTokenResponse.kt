/*
 * Turns a token response into a LiveDataModel for ApiManager.dataCallback, caching the body as
 * ApiManager.loginModel on success.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import retrofit2.Response

fun handleAirtelNetworkTokenResponse(response: Response<SuccessLoginModel>) {
    if (response.isSuccessful) {
        // Set before the callback runs, so listeners can already read it; a successful response
        // with an empty body stores null.
        ApiManager.loginModel = response.body()

        ApiManager.dataCallback?.invoke(
            LiveDataModel(
                true,
                data = response.body(),
            )
        )
    } else {
        ApiManager.dataCallback?.invoke(
            LiveDataModel(
                false,
            )
        )
        // Only the HTTP status code is logged, tagged ApiManager.
        logMessage(response.code().toString(), "ApiManager")
    }
}
