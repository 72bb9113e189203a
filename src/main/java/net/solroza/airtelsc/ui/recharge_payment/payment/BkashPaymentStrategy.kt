package net.solroza.airtelsc.ui.recharge_payment.payment

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.parseBody
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.instant_payments.InstantPaymentCheckoutResponse

class BkashPaymentStrategy(
    val autoRenew: Boolean = false,
    val recurring: Boolean = false,
    val phoneNumber: String? = null,
    val rechargeId: String? = null,
    val rechargeInputs: List<RechargeInput>? = null
) : PaymentStrategy {
    override fun generatePaymentUrl(callback: ((PaymentResult) -> Unit)?) {
        // The callback runs on an IO worker thread, not the main thread. Each call starts its own
        // unscoped coroutine, so nothing cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.getHttpClients().getBkashCheckoutUrls(
                    rechargeId = rechargeId,
                    phoneNumber = phoneNumber,
                    isRecurring = if (recurring) 1 else 0,
                    isAutoRenew = autoRenew,
                    rechargeInputs = RechargeJsonUtils.toJson(rechargeInputs)
                )

                if (response.isSuccessful) {
                    // A null body fails this cast and falls into the catch below, where it is
                    // reported as a plain failure.
                    val responseBody = response.body() as InstantPaymentCheckoutResponse
                    val paymentUrl = responseBody.paymentUrl
                    val redirectUrl = responseBody.redirectUrl

                    callback?.invoke(
                        PaymentResult(
                            success = true,
                            paymentUrl = paymentUrl,
                            redirectUrl = redirectUrl
                        )
                    )
                } else {
                    val errorBody = response.errorBody()
                    val failedResponseModel =
                        errorBody?.parseBody(FailedResponseModel::class.java) as? FailedResponseModel

                    // Reason falls back to an empty string. Number stays null when the error body
                    // has no extra field or cannot be parsed.
                    val reason = failedResponseModel?.reason ?: ""
                    val number = failedResponseModel?.extra?.toString()

                    callback?.invoke(
                        PaymentResult(
                            success = false,
                            reason = reason,
                            number = number
                        )
                    )
                }
            } catch (e: Exception) {
                // Any thrown error, from the network or the cast, reports failure with no reason
                // or number.
                callback?.invoke(
                    PaymentResult(
                        success = false
                    )
                )
            }
        }
    }
}
