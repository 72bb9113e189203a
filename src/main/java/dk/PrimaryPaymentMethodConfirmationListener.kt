/*
 * Callbacks for the primary-payment confirmation sheet; either may receive a null account.
 */
package dk

import net.solroza.airtelsc.model.instant_payments.PaymentAccount

interface PrimaryPaymentMethodConfirmationListener {
    fun changeDefaultAccount(account: PaymentAccount?)
    fun refreshAccountItem(account: PaymentAccount?)
}
