/*
 * Requests Nagad checkout URLs for a number and amount, then publishes the result to
 * bkashNagadTokenizedCheckoutLiveData as a LiveDataModel. A successful response carries the
 * checkout body as data. An HTTP error carries an ApiError category, the server's reason and the
 * status code. A thrown exception carries only the category from toApiError, so each call ends in
 * one update.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.extension.parseAs
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.instant_payments.InstantPaymentCheckoutResponse
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.networking.ApiClient

internal suspend fun RechargePaymentViewModel.loadNagadCheckoutUrls(
    msisdn: String,
    amount: String,
    isTokenized: Int,
    shouldSaveMsisdn: Boolean?
) {
    try {
        val response =
            ApiClient.getApiService().getNagadCheckoutUrls(
                msisdn,
                amount,
                isTokenized,
                shouldSaveMsisdn,
                null
            )

        if (response.isSuccessful) {
            // A null body fails this cast; the exception goes to the catch block and is reported
            // as a failure, not a success.
            val checkoutUrlResponse = response.body() as InstantPaymentCheckoutResponse

            bkashNagadTokenizedCheckoutLiveData.setOrPostValue(
                LiveDataModel(
                    isApiExecutedSuccessfully = true,
                    data = checkoutUrlResponse
                )
            )
        } else {
            val errorResponse =
                response.errorBody()?.parseAs(FailedResponseModel::class.java) as? FailedResponseModel

            bkashNagadTokenizedCheckoutLiveData.setOrPostValue(
                LiveDataModel(
                    isApiExecutedSuccessfully = false,
                    responseMessage = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    errorReason = errorResponse?.reason ?: "",
                    statusCode = response.code()
                )
            )
        }
    } catch (e: Exception) {

        // No response exists here, so statusCode and errorReason are left unset.
        bkashNagadTokenizedCheckoutLiveData.setOrPostValue(
            LiveDataModel(
                isApiExecutedSuccessfully = false,
                responseMessage = e.toApiError()
            )
        )
    }
}
