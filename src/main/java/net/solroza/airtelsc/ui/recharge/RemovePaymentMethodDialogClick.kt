/*
 * Binds a payment account to an optional callback as a no-argument function; invoking it passes
 * the account to the callback, or does nothing when the callback is null.
 */
package net.solroza.airtelsc.ui.recharge

import net.solroza.airtelsc.model.instant_payments.PaymentAccount

internal class RemovePaymentMethodDialogClick constructor(
    val onPositiveButtonClick: ((method: PaymentAccount) -> Unit)?, val method: PaymentAccount
) : Function0<Unit> {

    override fun invoke() {
        performPositiveClick()
    }

    fun performPositiveClick() {
        onPositiveButtonClick?.invoke(method)
    }
}
