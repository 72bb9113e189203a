/*
 * Bottom sheet for choosing how much of a bill to pay: total due, last month's due, or another
 * amount. newInstance puts both amounts into arguments; setupViews reads them, hides any option
 * whose amount is 0.0 and preselects one. Each option tap goes through setAmountType, which keeps
 * the three check boxes and the shown amount in step. Confirm dismisses the sheet, then passes
 * only the chosen type, which may be null, to the listener from setOnAmountSelected.
 */
package net.solroza.airtelsc.ui.dashboard.home

import android.os.Bundle
import android.view.View
import net.solroza.airtelsc.databinding.PayBillBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseBottomSheet
import net.solroza.airtelsc.extension.formatAmount

class PayBillBottomSheetDialog : BaseBottomSheet<PayBillBinding>() {

  enum class AmountType {
    TOTAL_DUE, LAST_MONTH, OTHER_AMOUNT
  }

  /**
   * Stays null if both amounts are 0.0 and the user confirms without tapping an option.
   */
  private var selectedAmountType: AmountType? = null

  private var totalDueText: String = ""
  private var lastMonthDueText: String = ""

  private var onAmountSelected: ((amountType: AmountType?) -> Unit)? = null

  override fun inflateBinding(): PayBillBinding {
    return PayBillBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.roaming_bottom_sheet_style)
  }

  override fun setupViews() {
    // A missing arguments bundle or key reads as 0.0, which hides that option.
    val totalDueAmount = arguments?.getDouble("keyTotalDueAmount", 0.0) ?: 0.0
    val lastMonthDueAmount = arguments?.getDouble("keyLastMonthDueAmount", 0.0) ?: 0.0

    if (totalDueAmount != 0.0) {
      totalDueText = getString(R.string.text_taka_sign_amount, totalDueAmount.toString().formatAmount())
      binding.tvTotalDueAmount.text = totalDueText
      binding.tvCheckedAmount.text = totalDueText
      // Assigned directly rather than through setAmountType, so the check boxes keep the state the
      // layout gives them.
      selectedAmountType = AmountType.TOTAL_DUE
    } else {
      binding.layoutTotalDueAmount.visibility = View.GONE
    }

    if (lastMonthDueAmount != 0.0) {
      lastMonthDueText =
        getString(
          R.string.text_taka_sign_amount, lastMonthDueAmount.toString().formatAmount()
        )
      binding.tvLastMonthDueAmount.text = lastMonthDueText
      // Last month is preselected only when total due is hidden; for example, total 0.0 and last
      // month 250.0 selects and checks LAST_MONTH.
      if (totalDueAmount == 0.0) setAmountType(AmountType.LAST_MONTH)
    } else {
      binding.layoutLastMonthDueAmount.visibility = View.GONE
    }

    binding.layoutTotalDueAmount.setOnClickListener {
      onTotalDueClicked(it)
    }

    binding.layoutLastMonthDueAmount.setOnClickListener {
      onLastMonthClicked(it)
    }

    binding.layoutOtherAmount.setOnClickListener {
      onOtherAmountClicked(it)
    }

    binding.btnConfirm.setOnClickListener {
      onConfirmClicked(it)
    }
  }

  private fun onTotalDueClicked(view: View) {
    setAmountType(AmountType.TOTAL_DUE)
  }

  private fun onLastMonthClicked(view: View) {
    setAmountType(AmountType.LAST_MONTH)
  }

  private fun onOtherAmountClicked(view: View) {
    setAmountType(AmountType.OTHER_AMOUNT)
  }

  /**
   * The listener runs after dismiss and gets the type, not the amount text.
   */
  private fun onConfirmClicked(view: View) {
    dismiss()
    onAmountSelected?.invoke(selectedAmountType)
  }

  /**
   * The early return makes repeated taps on the current option a no-op.
   */
  fun setAmountType(amountType: AmountType) {
    if (selectedAmountType == amountType) return

    selectedAmountType = amountType

    when (amountType) {
      AmountType.TOTAL_DUE -> {
        binding.cbTotalDueAmount.isChecked = true
        binding.cbLastMonth.isChecked = false
        binding.cbOtherAmount.isChecked = false
        binding.tvCheckedAmount.text = totalDueText
      }
      AmountType.LAST_MONTH -> {
        binding.cbTotalDueAmount.isChecked = false
        binding.cbLastMonth.isChecked = true
        binding.cbOtherAmount.isChecked = false
        binding.tvCheckedAmount.text = lastMonthDueText
      }
      AmountType.OTHER_AMOUNT -> {
        binding.cbTotalDueAmount.isChecked = false
        binding.cbLastMonth.isChecked = false
        binding.cbOtherAmount.isChecked = true
        // Other amount has no fixed figure, so the shown amount is cleared.
        binding.tvCheckedAmount.text = ""
      }
    }
  }

  fun setOnAmountSelected(onAmountSelected: ((amountType: AmountType?) -> Unit)?) {
    this.onAmountSelected = onAmountSelected
  }

  companion object {

    /**
     * Both amounts travel in the arguments bundle, which setupViews reads back under the same
     * keys.
     */
    fun newInstance(totalDueAmount: Double, lastMonthDueAmount: Double) =
      PayBillBottomSheetDialog().apply {
        arguments = Bundle().apply {
          putDouble("keyTotalDueAmount", totalDueAmount)
          putDouble("keyLastMonthDueAmount", lastMonthDueAmount)
        }
      }
  }
}
