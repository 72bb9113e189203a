/*
 * Fetches account-linking checkout URLs for a given type on the IO dispatcher. It stores a
 * successful response in linkAccountResponseModel and reports every outcome through an optional
 * callback instead of LiveData, so the callback runs on an IO thread.
 */
package net.solroza.airtelsc.ui.recharge_payment

import kotlinx.coroutines.Dispatchers
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.parseErrorReason
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.instant_payments.InstantPaymentLinkCheckoutResponse

suspend fun RechargePaymentViewModel.fetchLinkAccountUrls(
    type: String,
    linkAccountApiCallback: ((data: LiveDataModel) -> Unit)?
) = kotlinx.coroutines.withContext(Dispatchers.IO) {
    try {
        val response = ApiClient.apiService.getLinkAccountUrls(
            type
        )

        if (response.isSuccessful) {
            // Because this cast is nullable, a null body gives success with null data instead of
            // throwing.
            linkAccountResponseModel = response.body() as InstantPaymentLinkCheckoutResponse?
            linkAccountApiCallback?.invoke(
                LiveDataModel(
                    success = true,
                    data = linkAccountResponseModel
                )
            )
        } else {
            linkAccountApiCallback?.invoke(
                LiveDataModel(
                    success = false,
                    errorCode = response.code(),
                    reason = parseErrorReason(response.errorBody())
                )
            )
        }
    } catch (e: Exception) {
        // Exceptions report only success false, with no status code or reason.
        linkAccountApiCallback?.invoke(
            LiveDataModel(
                success = false
            )
        )
    } finally {
        // This runs in finally so the flag clears after success, HTTP failure and exceptions
        // alike.
        isLinkAccountApiRunning = false
    }
}
