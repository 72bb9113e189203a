/*
 * Row actions of the payment accounts list; each account carries its row position.
 */
package ek

import net.solroza.airtelsc.model.instant_payments.PaymentAccount

interface PaymentAccountsAdapterListener {
    fun showPrimaryConfirmation(method: PaymentAccount)
    fun notifyUnlinkAccount(method: PaymentAccount)
}
