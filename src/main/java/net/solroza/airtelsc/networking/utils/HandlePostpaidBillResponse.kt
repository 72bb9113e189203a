/*
 * Processes a postpaid bill response through shared ApiManager state. On success it stores the
 * bill, zeroes the failure counter and notifies the pending callback. On failure it reissues the
 * load until three consecutive failures, then reports the HTTP code.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.LiveDataModel
import retrofit2.Response

fun handlePostpaidBillResponse(
    response: Response<CurrentPostpaidBill>,
    postpaidBillResponseReturn: (LiveDataModel) -> Unit
) {
    if (response.isSuccessful) {
        ApiManager.postpaidBillLoading = false
        ApiManager.refreshInterval = 0
        ApiManager.setCurrentPostpaidBill(response.body())
        ApiManager.postpaidBillCallback?.invoke(
            LiveDataModel(
                true,
                null,
                null,
                ApiManager.postpaidBill
            )
        )
        ApiManager.postpaidBillCallback = null
    } else {
        ApiManager.postpaidBillLoading = false
        // Counts consecutive failures: the first and second leave it at 1 and 2 and retry, and the
        // third makes it 3 and reports.
        ApiManager.refreshInterval += 1

        // Retry until the third failed attempt, then report the error
        if (ApiManager.refreshInterval < 3) {
            // The callback is left set here so the retry's outcome reaches it.
            ApiManager.loadPostpaidBill(postpaidBillResponseReturn)
        } else {
            // Reached only once the counter hits 3; it resets to 0 here so later loads get their retries.
            ApiManager.refreshInterval = 0
            ApiManager.postpaidBillCallback?.invoke(
                LiveDataModel(
                    false,
                    errorCode = response.code()
                )
            )
            ApiManager.postpaidBillCallback = null
        }
    }
}
