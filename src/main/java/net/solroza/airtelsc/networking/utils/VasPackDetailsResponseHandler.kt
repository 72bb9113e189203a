/*
 * Keeps the session from a successful VAS pack response in ApiManager and reports it to the VAS
 * callback; with no callback set, nothing is reported.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.LiveDataModel
import retrofit2.Response
import net.solroza.airtelsc.model.vas.AuthSession

/**
 * Class to handle the vas pack details response
 */
internal class VasPackDetailsResponseHandler(private val response: Response<AuthSession>) {

    fun handle() {

        if (response.isSuccessful) {
            // The body may be null even on success and is stored as it is.
            ApiManager.setExternalSession(response.body())

            ApiManager.getVasCallback()?.invoke(
                LiveDataModel(
                    isSuccess = true,
                    data = ApiManager.getExternalSession()
                )
            )
        } else {
            // For example, a 500 reply gives isSuccess false with errorCode 500.
            ApiManager.getVasCallback()?.invoke(
                LiveDataModel(
                    isSuccess = false,
                    errorCode = response.code()
                )
            )
        }
    }

}
