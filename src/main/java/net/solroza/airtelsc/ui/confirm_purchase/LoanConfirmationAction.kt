/*
 * Function object, usable wherever a () -> Unit is expected, that has the activity's view model
 * buy the loan pack for one item, or shows a toast when Utils.getNetworkType returns 0.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.utils.Utils

internal class LoanConfirmationAction(
    private val activity: ConfirmTreatPurchaseActivity,
    private val item: LoanResponse.Item
) : () -> Unit {
    override fun invoke() {
        if (Utils.getNetworkType() == 0) {
            activity.showToast(activity.getString(R.string.connection_check_message))
            return
        }
        // A null bandName is sent as an empty string.
        activity.viewModel.purchaseLoanPack(item.bandName ?: "")
    }
}
