/*
 * Drives the payment-option switch on the purchase confirmation screen, where LEFT stands for main
 * balance and RIGHT for a recharge card. setupPaymentOption registers the switch listener; for
 * postpaid users it instead fixes main balance and hides the switch. selectDefaultPayment and
 * selectRechargePayment pick the starting side. The listener and both select functions end in
 * applyPaymentSelection, which shows one payment panel, records the method through setPaymentWith
 * and sets whether the purchase button is enabled.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import android.view.View
import net.solroza.airtelsc.custom_view.CustomSwitchSelection
import net.solroza.airtelsc.utils.GlobalVariable

/*
* Select default payment option
* */
fun ConfirmPurchaseActivity.selectDefaultPayment() {
    // Postpaid users keep the main-balance setup from setupPaymentOption, so the switch is left
    // untouched.
    if (GlobalVariable.instance.token == "postpaid") return

    binding.paymentOptionContainer.visibility = View.VISIBLE

    // Main balance stays selectable only when recharge-only purchase is not required and the
    // balance covers the total; otherwise the left side is disabled and recharge is forced.
    if (!shouldPurchaseThroughRechargeOnly() && hasSufficientBalance()) {
        binding.switchSelection.enableOption(CustomSwitchSelection.LEFT)
        binding.switchSelection.setInitialSelection(CustomSwitchSelection.LEFT)
        this.applyPaymentSelection(CustomSwitchSelection.LEFT)
    } else {
        binding.switchSelection.disableOption(CustomSwitchSelection.LEFT)
        binding.switchSelection.setInitialSelection(CustomSwitchSelection.RIGHT)
        this.applyPaymentSelection(CustomSwitchSelection.RIGHT)
    }
}

private fun ConfirmPurchaseActivity.hasSufficientBalance(): Boolean {
    // Without a receipt, main balance is never offered.
    val receipt = this.receipt ?: return false
    return try {
        // Missing or unparsable amounts count as 0.0: a balance of "50" with an unreadable total
        // gives 50.0 >= 0.0, which is true.
        val availableBalance = receipt.availableBalanceOrLimit?.toDoubleOrNull() ?: 0.0
        val totalPayableAmount = receipt.totalPayableAmount?.toDoubleOrNull() ?: 0.0
        availableBalance >= totalPayableAmount
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/*
* Setup payment option UI behaviour
* */
fun ConfirmPurchaseActivity.setupPaymentOption() {
    // Postpaid users register no listener, so the payment method stays at main balance.
    if (GlobalVariable.instance.token == "postpaid") {
        setPaymentWith(OfferPurchasePaymentWith.MAIN_BALANCE)
        binding.paymentOptionContainer.visibility = View.GONE
        // default: main balance for postpaid users
        binding.paymentInformationMainBalance.root.visibility = View.VISIBLE
        return
    }

    binding.paymentOptionContainer.visibility = View.VISIBLE

    binding.switchSelection.setOnSwitchSelectedListener { selection ->
        onPaymentOptionSelected(selection)
    }
}

/*
* Select Recharge Payment Option
* */
fun ConfirmPurchaseActivity.selectRechargePayment() {
    // Unlike selectDefaultPayment, there is no early return for postpaid users: the switch is
    // hidden, but the recharge side is still forced.
    val paymentOptionVisibility = when (GlobalVariable.instance.token) {
        "postpaid" -> View.GONE
        else -> View.VISIBLE
    }
    binding.paymentOptionContainer.visibility = paymentOptionVisibility
    binding.switchSelection.disableOption(CustomSwitchSelection.LEFT)
    binding.switchSelection.setInitialSelection(CustomSwitchSelection.RIGHT)
    this.applyPaymentSelection(CustomSwitchSelection.RIGHT)
}

/*
* Apply payment selection based on the current selection
* */
private fun ConfirmPurchaseActivity.applyPaymentSelection(currentSelection: CustomSwitchSelection) {
    if (currentSelection == CustomSwitchSelection.LEFT) {
        binding.paymentInformationMainBalance.root.visibility = View.VISIBLE
        binding.paymentInformationRechargeCard.visibility = View.GONE
        setPaymentWith(OfferPurchasePaymentWith.MAIN_BALANCE)
        binding.purchasePack.isEnabled = true
    } else {
        binding.paymentInformationRechargeCard.visibility = View.VISIBLE
        binding.paymentInformationMainBalance.root.visibility = View.GONE
        setPaymentWith(OfferPurchasePaymentWith.RECHARGE)
        // On the recharge side, purchase stays disabled until a recharge option is picked in the
        // card.
        binding.purchasePack.isEnabled = binding.paymentInformationRechargeCard.isRechargeOptionSelected()
    }
}

/*
* On payment option selected
* */
private fun ConfirmPurchaseActivity.onPaymentOptionSelected(currentSelection: CustomSwitchSelection) {
    applyPaymentSelection(currentSelection)
}
