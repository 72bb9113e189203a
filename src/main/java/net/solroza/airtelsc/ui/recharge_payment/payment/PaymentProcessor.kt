package net.solroza.airtelsc.ui.recharge_payment.payment

/**
 * The callback fires on whatever thread the strategy uses.
 */
class PaymentProcessor(private val paymentStrategy: PaymentStrategy) {
    fun generatePaymentUrl(callback: ((PaymentResult) -> Unit)?) {
        paymentStrategy.generatePaymentUrl { result ->
            callback?.invoke(result)
        }
    }
}
