package nagadpayment

import paymentdialog.RechargeConfirmDialog

/** The Nagad form of the link-or-pay question asked before a Nagad checkout. */
class NagadRechargeConfirmDialog : RechargeConfirmDialog() {
    override val walletName = "Nagad"
}
