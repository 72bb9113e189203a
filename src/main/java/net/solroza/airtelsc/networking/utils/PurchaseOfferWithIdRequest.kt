/*
 * Buys an offer by its id through the API service and reports the result to the optional callback
 * as a LiveDataModel. A successful response passes its body as data. A failed one parses the error
 * body into FailedResponseModel and uses its reason as the message.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

internal suspend fun purchaseOfferWithIdRequest(offerId: String, callback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = ApiClient.getApiService().purchaseOfferWithId(offerId)
        // The callback is invoked on the IO dispatcher, not on the caller's context.
        withContext(Dispatchers.IO) {
            if (response.isSuccessful) {
                callback?.invoke(
                    LiveDataModel(
                        success = true,
                        data = response.body()
                    )
                )
            } else {
                val errorResponse =
                    response.errorBody()?.parse(FailedResponseModel::class.java)
                        // The safe cast leaves errorResponse null if parsing yields another type,
                        // which gives ApiError.COMMON and an empty message.
                        as? FailedResponseModel

                callback?.invoke(
                    LiveDataModel(
                        success = false,
                        error = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                        errorMessage = errorResponse?.reason ?: "",
                        errorCode = response.code()
                    )
                )
            }
        }
    } catch (ex: Exception) {
        // Any exception, including one from the request itself, yields a bare failure with no
        // error code or message.
        callback?.let {
            it(LiveDataModel(success = false))
        }
    }
}
