/*
 * Forwards the confirmation dialog's confirm event to the fragment, which then starts the
 * recharge.
 */
package net.solroza.airtelsc.ui.recharge_payment.amount

import confirmation.ConfirmationDialog

class FragmentCallback(private val fragment: RechargeAmountFragment) : ConfirmationDialog.Listener {
  override fun onConfirm() {
    fragment.triggerRecharge()
  }
}
