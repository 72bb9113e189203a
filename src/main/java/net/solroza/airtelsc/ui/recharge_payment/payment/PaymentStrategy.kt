package net.solroza.airtelsc.ui.recharge_payment.payment

/** One payment gateway's way of getting a checkout URL for the recharges it was given. */
interface PaymentStrategy {
    fun process(callback: (PaymentResult?) -> Unit)
}
