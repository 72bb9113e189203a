package net.solroza.airtelsc.ui.instant_payments.addpayment

import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough

/** Told which wallet the user chose to link. */
interface PaymentSelectionListener {
    fun onPaymentSelected(paymentThrough: PaymentThrough)
}
