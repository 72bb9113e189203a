/*
 * Fetches payment accounts and posts one LiveDataModel to paymentAccountsLiveData per call. On
 * success it carries the body, on an HTTP error the error reason and code, and if an exception is
 * thrown only isSuccess = false.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.errorReason
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun RechargePaymentViewModel.loadPaymentAccounts() {

    try {

        // No dispatcher switch is made, so the caller chooses the context this request runs in.
        val response = ApiClient.apiService.getPaymentAccounts()
        if (response.isSuccessful) {
            paymentAccountsLiveData.setOrPostValue(
                    LiveDataModel(
                            isSuccess = true,
                            body = response.body()
                    )
            )
        } else {
            paymentAccountsLiveData.setOrPostValue(
                    LiveDataModel(
                            isSuccess = false,
                            error = response.errorBody().errorReason(),
                            icode = response.code()
                    )
            )
        }

    } catch (exception: Exception) {
        paymentAccountsLiveData.setOrPostValue(
                LiveDataModel(
                        isSuccess = false
                )
        )
    }
}
