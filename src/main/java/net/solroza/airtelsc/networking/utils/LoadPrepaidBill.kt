/*
 * Fetches the prepaid balance, caches the body in ApiManager.prepaidBalance and reports it through
 * ApiManager.prepaidBillCallback on the main dispatcher. A non-success response retries through
 * ApiManager.loadPrepaidBill, using the shared ApiManager.retryCount as the attempt counter.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.model.LiveDataModel

suspend fun loadPrepaidBillRequest(
    prepaidBillResponseReturn: ((LiveDataModel) -> Unit)
) {
    try {
        val response = ApiClient.getApiService().getBalanceQuery()

        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                ApiManager.prepaidBillLoading = false
                // Success resets the counter, so a later failure starts counting from zero.
                ApiManager.retryCount = 0
                ApiManager.prepaidBalance = response.body()
                ApiManager.prepaidBillCallback?.invoke(
                    LiveDataModel(
                        isSuccessful = true,
                        data = ApiManager.prepaidBalance
                    )
                )
                // Clearing the callback after reporting lets a registered listener hear only one
                // result.
                ApiManager.prepaidBillCallback = null
            } else {
                ApiManager.prepaidBillLoading = false
                // For example, the first failure sets the count to 1 and the second to 2, and both
                // retry. The third sets it to 3 and reports the HTTP code.
                ApiManager.retryCount++
                if (ApiManager.retryCount < 3) {
                    ApiManager.loadPrepaidBill(prepaidBillResponseReturn)
                } else {
                    ApiManager.retryCount = 0
                    ApiManager.prepaidBillCallback?.invoke(
                        LiveDataModel(
                            isSuccessful = false,
                            errorCode = response.code()
                        )
                    )
                    ApiManager.prepaidBillCallback = null
                }
            }
        }

    } catch (e: Exception) {
        // An exception skips retrying and reports failure with no error code.
        ApiManager.prepaidBillLoading = false
        ApiManager.retryCount = 0
        ApiManager.prepaidBillCallback?.invoke(LiveDataModel(isSuccessful = false))
    }
}
