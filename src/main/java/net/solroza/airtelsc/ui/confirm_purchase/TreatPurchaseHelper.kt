package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.showCongratulationsDialog
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.core.showErrorDialog
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.model.getAirtimeDataIfAvailable
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.utils.GlobalVariable

/**
 * How the treat (elite) upgrade is paid. The main balance pays while it covers the receipt; a prepaid
 * balance that falls short is recharged first, and an airtime loan, when one is offered, may be taken
 * instead (the pack is then bought from the main balance).
 */
internal object TreatPurchaseHelper {

    /**
     * Pays from the main balance until a receipt says otherwise, and shows the purchase result: success
     * ends on the dashboard; an error message (when there is one) is shown and the screen stays.
     */
    fun setUp(activity: ConfirmTreatPurchaseActivity) {
        activity.purchasemethod = OfferPurchasePaymentWith.MAIN_BALANCE
        activity.viewModel.elitePackPurchaseLiveData.observe(activity) { result ->
            when (result?.status) {
                Status.LOADING -> activity.showLoader()
                Status.SUCCESS -> {
                    activity.dismissLoader()
                    activity.showCongratulationsDialog(
                        message = result.data?.detail ?: result.data?.reason.orEmpty(),
                        buttonText = activity.getString(R.string.okay),
                        onButtonClick = activity::onProcessComplete
                    )
                }
                Status.ERROR -> {
                    activity.dismissLoader()
                    result.message?.takeIf { it.isNotEmpty() }?.let {
                        activity.showErrorDialog(title = activity.getString(R.string.error), message = it)
                    }
                }
                else -> {}
            }
        }
    }

    /** Called with each shown receipt: a short prepaid balance switches to recharge and loads the loan offers behind the loader. */
    fun showReceiptLoader(activity: ConfirmTreatPurchaseActivity) {
        val receipt = activity.receiptModel ?: return
        val remaining = receipt.remainingBalanceOrLimit.toDoubleOrNull() ?: 0.0
        if (GlobalVariable.token != "prepaid" || remaining >= 0.0) {
            activity.purchasemethod = OfferPurchasePaymentWith.MAIN_BALANCE
            return
        }
        activity.purchasemethod = OfferPurchasePaymentWith.RECHARGE
        activity.showLoader()
        activity.viewModel.fetchLoanOffers()
    }

    /** Offers the first airtime loan; confirming takes it. No offer leaves the recharge as the way to pay. */
    fun showLoanOffer(activity: ConfirmTreatPurchaseActivity, response: LoanResponse?) {
        activity.dismissLoader()
        val item = response?.getAirtimeDataIfAvailable() ?: return
        activity.loanItem = item
        activity.showDoubleButtonPopUpDialog(
            title = activity.getString(R.string.take_loan),
            description = item.confirmationMessage,
            positiveButtonText = activity.getString(R.string.confirm),
            positiveAction = LoanConfirmationAction(activity, item)
        )
    }
}
