/*
 * A bottom sheet that lets the user choose how much of a bill to pay: the total due, last month's
 * due, or an amount they type. create stores both amounts in the fragment arguments, and
 * setupViews reads them back. For each nonzero amount it builds taka-sign text; for each zero
 * amount it hides that row. It then picks a default choice and wires the click listeners. Every
 * row click goes through selectAmountType, which keeps selectedAmountType, the three radio buttons
 * and the payment field in step. Submit dismisses the sheet, then passes the current choice,
 * possibly null, to the listener given to setOnAmountSelectedListener.
 */
package net.solroza.airtelsc.ui.dashboard

import android.os.Bundle
import android.view.View
import net.solroza.airtelsc.databinding.PayBillBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseBottomSheet
import net.solroza.airtelsc.extension.formatAmount

class PayBillBottomSheetDialog : BaseBottomSheet<PayBillBinding>() {

    /**
     * The choice that submit reports to the listener.
     */
    enum class AmountType {
        TOTAL_DUE,
        LAST_MONTH,
        OTHER_AMOUNT
    }

    /**
     * Stays null when both amounts are zero and no row is clicked, and then null is what submit
     * reports.
     */
    private var selectedAmountType: AmountType? = null

    private var amountSelectedListener: ((AmountType?) -> Unit)? = null
    /**
     * Filled in setupViews only for nonzero amounts; otherwise it stays empty and selecting that
     * type would empty the payment field.
     */
    private var totalDueText: String = ""
    private var lastMonthText: String = ""

    companion object {

        private const val keyTotalDueAmount = "keyTotalDueAmount"
        private const val keyLastMonthDueAmount = "keyLastMonthDueAmount"
        private const val GONE_VISIBILITY = View.GONE

        @JvmStatic
        fun onTotalDueClicked(dialog: PayBillBottomSheetDialog, view: View?) {
            dialog.selectAmountType(AmountType.TOTAL_DUE)
        }

        @JvmStatic
        fun onLastMonthClicked(dialog: PayBillBottomSheetDialog, view: View?) {
            dialog.selectAmountType(AmountType.LAST_MONTH)
        }

        @JvmStatic
        fun onOtherAmountClicked(dialog: PayBillBottomSheetDialog, view: View?) {
            dialog.selectAmountType(AmountType.OTHER_AMOUNT)
        }

        /**
         * Dismisses first, then reads selectedAmountType from the dialog and hands it to the
         * listener, if one was set.
         */
        @JvmStatic
        fun onSubmitClicked(dialog: PayBillBottomSheetDialog, view: View?) {
            dialog.dismiss()
            dialog.amountSelectedListener?.invoke(dialog.selectedAmountType)
        }

        /**
         * Fragments are recreated through a no-argument constructor, so the amounts travel in the
         * arguments bundle and setupViews reads them back from there.
         */
        fun create(totalDueAmount: Double, lastMonthDueAmount: Double) =
            PayBillBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putDouble(keyTotalDueAmount, totalDueAmount)
                    putDouble(keyLastMonthDueAmount, lastMonthDueAmount)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.roaming_bottom_sheet_style)
    }

    override fun inflateBinding() = PayBillBinding.inflate(layoutInflater)

    override fun setupViews() {
        // A missing bundle or key reads as 0.0, which the checks below treat as no amount and hide
        // the row.
        val totalDueAmount: Double = arguments?.getDouble(keyTotalDueAmount, 0.0) ?: 0.0
        val lastMonthDueAmount = arguments?.getDouble(keyLastMonthDueAmount, 0.0) ?: 0.0

        // Example: total 1250.0 becomes "1250.0", goes through formatAmount into the taka-sign
        // string, and total due becomes the default by setting selectedAmountType directly.
        if (totalDueAmount != 0.0) {
            totalDueText = getString(R.string.text_taka_sign_amount, totalDueAmount.toString().formatAmount())
            binding.tvLiveTotalAmount.text = totalDueText
            binding.etLivePaymentAmount.setText(totalDueText)
            selectedAmountType = AmountType.TOTAL_DUE
        } else {
            binding.layoutTotalDueAmount.visibility = GONE_VISIBILITY
        }

        if (lastMonthDueAmount != 0.0) {
            lastMonthText = getString(R.string.text_taka_sign_amount, lastMonthDueAmount.toString().formatAmount())
            binding.tvLiveLastMonthAmount.text = lastMonthText
            // Last month becomes the default only when the total row is hidden; selectedAmountType
            // is still null here, so the guard in selectAmountType lets it through.
            if (totalDueAmount == 0.0) {
                //If total due amount is zero then check last month as default.
                selectAmountType(AmountType.LAST_MONTH)
            }
        } else {
            binding.layoutLastMonthDueAmount.visibility = GONE_VISIBILITY
        }

        // Each click path goes through a companion handler, which calls selectAmountType on this
        // same dialog.
        binding.layoutTotalDueAmount.setOnClickListener { onTotalDueClicked(this, it) }
        binding.layoutLastMonthDueAmount.setOnClickListener { onLastMonthClicked(this, it) }
        binding.layoutOtherAmount.setOnClickListener { onOtherAmountClicked(this, it) }
        binding.btnSubmit.setOnClickListener { onSubmitClicked(this, it) }

    }

    /**
     * Returns early when the type is already selected, so a repeated click leaves the field text,
     * including anything typed, as it is. Each branch checks one radio button and unchecks the
     * other two, so exactly one ends up checked.
     */
    fun selectAmountType(amountType: AmountType) {
        if (selectedAmountType == amountType) {
            return
        }

        selectedAmountType = amountType

        when (amountType) {
            AmountType.TOTAL_DUE -> {
                binding.rbTotalAmount.isChecked = true
                binding.rbLastMonthAmount.isChecked = false
                binding.rbOtherAmount.isChecked = false
                binding.etLivePaymentAmount.setText(totalDueText)
            }

            AmountType.LAST_MONTH -> {
                binding.rbTotalAmount.isChecked = false
                binding.rbLastMonthAmount.isChecked = true
                binding.rbOtherAmount.isChecked = false
                binding.etLivePaymentAmount.setText(lastMonthText)
            }

            AmountType.OTHER_AMOUNT -> {
                binding.rbTotalAmount.isChecked = false
                binding.rbLastMonthAmount.isChecked = false
                binding.rbOtherAmount.isChecked = true
                // Other amount clears the field so the user can type their own amount.
                binding.etLivePaymentAmount.setText("")
            }
        }
    }

    /**
     * Replaces any earlier listener; it receives null if submit happens with nothing selected.
     */
    fun setOnAmountSelectedListener(listener: (AmountType?) -> Unit) {
        amountSelectedListener = listener
    }

}
