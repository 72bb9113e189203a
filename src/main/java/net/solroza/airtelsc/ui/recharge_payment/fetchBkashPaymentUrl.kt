/*
 * Fetches a bKash invoice link for an amount and number and posts the result to
 * bkashInvoiceUrlLiveData. On success it posts the link string. An HTTP failure posts an error
 * type, a reason and the status code. An exception posts only the type from parseApiError.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.extension.parseApiError
import net.solroza.airtelsc.model.BkashInvoiceUrlModel
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

suspend fun RechargePaymentViewModel.fetchBkashPaymentUrl(
    amount: String,
    msisdn: String,
    shouldSaveMsisdn: Boolean?
) {
    try {
        val apiClient = ApiClient.apiService
        val response = apiClient.fetchBkashInvoiceUrl(amount, msisdn, shouldSaveMsisdn)
        if (response.isSuccessful) {
            // Only the link field is published, not the whole model. A null body makes the cast
            // throw, which is then reported through the catch block.
            val url = (response.body() as BkashInvoiceUrlModel).link
            bkashInvoiceUrlLiveData.setOrPostValue(
                LiveDataModel(
                    true,
                    data = url
                )
            )
        } else {
            val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
            // The type is COMMON when no reason could be read and OTHERS when the error body
            // supplied one.
            val errorType = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
            bkashInvoiceUrlLiveData.setOrPostValue(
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
        bkashInvoiceUrlLiveData.setOrPostValue(
            LiveDataModel(
                false,
                errorType
            )
        )
    }
}
