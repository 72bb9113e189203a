/*
 * Requests a PortWallet invoice for the given amount, number, email and network, then publishes
 * the result to portWalletInvoiceUrlLiveData. On success, only the invoice's paymentUrl is sent as
 * data, not the whole model. HTTP errors and thrown exceptions produce the same failure
 * LiveDataModel shapes as the Nagad checkout call, so observers can handle both alike.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.extension.parseAs
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.PortWalletInvoiceUrlModel
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.networking.ApiClient

internal suspend fun RechargePaymentViewModel.loadPortWalletPaymentUrl(
    amount: String,
    msisdn: String,
    email: String,
    defaultNetwork: String,
    shouldSaveMsisdn: Boolean?
) {
    try {
        val response =
            ApiClient.getApiService().fetchPortWalletInvoiceUrl(
                amount,
                msisdn,
                email,
                defaultNetwork,
                shouldSaveMsisdn
            )

        if (response.isSuccessful) {
            // A null body makes this cast throw, and the catch block reports it as a failure.
            val invoiceUrlResponse = response.body() as PortWalletInvoiceUrlModel

            portWalletInvoiceUrlLiveData.setOrPostValue(
                LiveDataModel(
                    isApiExecutedSuccessfully = true,
                    data = invoiceUrlResponse.paymentUrl
                )
            )
        } else {
            val errorResponse =
                response.errorBody()?.parseAs(FailedResponseModel::class.java) as? FailedResponseModel

            portWalletInvoiceUrlLiveData.setOrPostValue(
                LiveDataModel(
                    isApiExecutedSuccessfully = false,
                    responseMessage = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    errorReason = errorResponse?.reason ?: "",
                    statusCode = response.code()
                )
            )
        }
    } catch (e: Exception) {
        // The stack trace is printed before the failure is published; no statusCode exists because
        // no response was received.
        e.printStackTrace()

        portWalletInvoiceUrlLiveData.setOrPostValue(
            LiveDataModel(
                isApiExecutedSuccessfully = false,
                responseMessage = e.toApiError()
            )
        )
    }
}
