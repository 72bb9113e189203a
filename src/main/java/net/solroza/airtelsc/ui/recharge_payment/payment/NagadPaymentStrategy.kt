/*
 * Asks the backend for Nagad checkout URLs and reports the outcome to a callback as a
 * PaymentResult. process sends the phone number, the two flags and the serialized recharge inputs.
 * It then maps a success status to the payment and redirect URLs, an error status to the server's
 * reason and code, and any thrown exception to a bare failure.
 */
package net.solroza.airtelsc.ui.recharge_payment.payment

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.parseBody
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.instant_payments.InstantPaymentCheckoutResponse

class NagadPaymentStrategy(
    val autoRenew: Boolean = false,
    val recurring: Boolean = false,
    val phoneNumber: String? = null,
    val rechargeId: String? = null,
    val rechargeInputs: List<RechargeInput>? = null
) : PaymentStrategy {
    override fun process(callback: (PaymentResult?) -> Unit) {
        // Retrofit's suspend calls leave the main thread themselves, so the callback runs on the
        // main thread, where callers show dialogs and start the gateway screen. Each call starts
        // its own unscoped coroutine, so nothing cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = ApiClient.getHttpClients().getNagadCheckoutUrls(
                    phoneNumber,
                    null,
                    if (autoRenew) 1 else 0,
                    recurring,
                    rechargeInputs.toJson()
                )

                if (response.isSuccessful) {
                    // A null body makes this cast throw, and the catch below turns that into a
                    // failure result with no message or code.
                    val responseBody = response.body() as InstantPaymentCheckoutResponse
                    // Missing URLs become empty strings, so a success result here never carries a
                    // null URL.
                    val paymentUrl = responseBody.paymentUrl ?: ""
                    val redirectUrl = responseBody.redirectUrl ?: ""

                    callback(
                        PaymentResult(
                            success = true,
                            checkoutUrl = paymentUrl,
                            callbackUrl = redirectUrl
                        )
                    )
                } else {
                    val errorBody = response.errorBody()
                    val failedResponseModel =
                        errorBody?.parseBody(FailedResponseModel::class.java)

                    val reason = failedResponseModel?.reason ?: ""
                    // extra becomes the error code as text, so an extra of 42 gives "42". With no
                    // parsable error body, reason falls back to "" and the code to null.
                    val number = failedResponseModel?.extra?.toString()

                    callback(
                        PaymentResult(
                            success = false,
                            errorMessage = reason,
                            errorCode = number
                        )
                    )
                }
            } catch (e: Exception) {
                // Network errors, parse errors and a failed cast all end here, so the caller still
                // gets a result.
                callback(
                    PaymentResult(
                        success = false
                    )
                )
            }
        }
    }
}
