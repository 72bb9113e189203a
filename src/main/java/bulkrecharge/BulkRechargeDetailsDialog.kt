/*
 * Built through newInstance, which copies the recharge list, the total text, the pay permission
 * and the callback into plain fields before the dialog is shown. onCreateDialog then renders them
 * as an AlertDialog with one list row per number.
 */
package bulkrecharge

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.recharge_payment.amount.RechargeDisplayItem

/**
 * The numbers of a bulk recharge with their amounts and the total; "pay now" (shown only when
 * paying is allowed) runs onPayClick.
 */
class BulkRechargeDetailsDialog : AppCompatDialogFragment() {

    private var rechargeList: List<RechargeDisplayItem> = emptyList()
    private var totalAmountText = ""
    private var isAllowedToPay = false
    private var onPayClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each row shows the display name, or the number when the name is empty, then the amount;
        // an unnamed entry with amount 50 shows its number followed by ৳ 50.
        val rows = rechargeList.map { "${it.displayName.ifEmpty { it.number }}  ৳ ${it.amount}" }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle("${getString(R.string.total)}: $totalAmountText")
            .setItems(rows, null)
            .setNegativeButton(R.string.close, null)
        // Without permission there is no pay button, only close.
        if (isAllowedToPay) builder.setPositiveButton(R.string.pay_now) { _, _ -> onPayClick?.invoke() }
        return builder.create()
    }

    companion object {
        fun newInstance(
            rechargeList: List<RechargeDisplayItem>,
            totalAmountText: String,
            isAllowedToPay: Boolean,
            onPayClick: () -> Unit
        ) = BulkRechargeDetailsDialog().apply {
            this.rechargeList = rechargeList
            this.totalAmountText = totalAmountText
            this.isAllowedToPay = isAllowedToPay
            this.onPayClick = onPayClick
        }
    }
}
