/*
 * Buys an offer identified by a USSD string and reports the outcome to the optional callback as a
 * LiveDataModel. The response body becomes the data on success. On failure the parsed
 * FailedResponseModel reason becomes the message.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

internal suspend fun purchaseOfferWithUssdRequest(ussd: String, callback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = ApiClient.getApiService().purchaseOfferWithUssd(ussd)
        // The success and failure callbacks both run on the IO dispatcher.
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
                        // A missing reason selects ApiError.COMMON with an empty message, while a
                        // present reason selects ApiError.OTHERS; the HTTP status is kept either
                        // way.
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
        // Exceptions are reported without an error, code or message.
        callback?.invoke(LiveDataModel(success = false))
    }
}
