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
    override fun generatePaymentUrl(callback: ((PaymentResult) -> Unit)?) {
        // The callback runs on an IO worker thread. The coroutine is unscoped, so nothing cancels
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.getHttpClients().getNagadCheckoutUrls(
                    rechargeId = rechargeId,
                    phoneNumber = phoneNumber,
                    isRecurring = if (autoRenew) 1 else 0,
                    isAutoRenew = recurring,
                    rechargeInputs = RechargeJsonUtils.toJson(rechargeInputs)
                )

                if (response.isSuccessful) {
                    val responseBody = response.body() as InstantPaymentCheckoutResponse
                    // Unlike BkashPaymentStrategy, missing URLs become empty strings here, so
                    // callers can see success with a blank URL.
                    val paymentUrl = responseBody.paymentUrl ?: ""
                    val redirectUrl = responseBody.redirectUrl ?: ""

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

                    // Reason defaults to empty. Number is null when there is no extra field or the
                    // error body cannot be parsed.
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
                // Exceptions, including a failed cast on a null body, report failure with no
                // details.
                callback?.invoke(
                    PaymentResult(
                        success = false
                    )
                )
            }
        }
    }
}
