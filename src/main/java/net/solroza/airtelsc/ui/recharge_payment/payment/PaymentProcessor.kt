/*
 * Runs the injected strategy and passes its result to the caller unchanged.
 */
package net.solroza.airtelsc.ui.recharge_payment.payment

class PaymentProcessor(private val strategy: PaymentStrategy) {
    fun process(callback: (PaymentResult?) -> Unit) {
        strategy.process { result ->
            callback(result)
        }
    }
}
