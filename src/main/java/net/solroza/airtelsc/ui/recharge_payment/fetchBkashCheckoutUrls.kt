/*
 * Requests bKash checkout URLs for a number and amount, then publishes the outcome as a
 * LiveDataModel on bkashNagadTokenizedCheckoutLiveData. A successful response carries the parsed
 * InstantPaymentCheckoutResponse. An HTTP failure carries an error type, a reason and the status
 * code. A thrown exception carries only the type returned by parseApiError.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.extension.parseApiError
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.instant_payments.InstantPaymentCheckoutResponse
import net.solroza.airtelsc.utils.ApiError

suspend fun RechargePaymentViewModel.fetchBkashCheckoutUrls(
    msisdn: String,
    amount: String,
    isTokenized: Int,
    shouldSaveMsisdn: Boolean?
) {
    try {
        val apiClient = ApiClient.apiService
        val response = apiClient.getBkashCheckoutUrls(
            msisdn,
            amount,
            isTokenized,
            shouldSaveMsisdn,
            null
        )
        if (response.isSuccessful) {
            // If the body is null this cast throws, so the catch block reports a failure instead
            // of success.
            val checkoutUrls = response.body() as InstantPaymentCheckoutResponse
            bkashNagadTokenizedCheckoutLiveData.setOrPostValue(
                LiveDataModel(
                    true, data = checkoutUrls
                )
            )
        } else {
            val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
            // A parsed reason marks the error OTHERS. A missing body, an unparsable body or a null
            // reason falls back to COMMON with an empty reason string.
            val errorType = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
            bkashNagadTokenizedCheckoutLiveData.setOrPostValue(
                LiveDataModel(
                    false,
                    errorType,
                    errorResponse?.reason ?: "",
                    errorCode = response.code()
                )
            )
        }
    } catch (e: Exception) {
        val errorType = parseApiError(e)
        bkashNagadTokenizedCheckoutLiveData.setOrPostValue(
            LiveDataModel(
                false,
                errorType
            )
        )
    }
}
