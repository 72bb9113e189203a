/*
 * Lets the user pay a roaming bill. It loads the bill history and the USD-to-BDT rate, shows the
 * bill amount converted to dollars, and creates a payment for either that full converted amount or
 * a custom amount. initObservers wires the inputs, attaches the history adapter and fires both
 * requests, while initViews observes the three view-model LiveData streams and dismisses the
 * loader as each one answers. A created payment yields a URL that is opened in
 * RoamingPaymentActivity through paymentLauncher. Its "extra_success" result then decides between
 * a congratulation dialog leading to RoamingStatusActivity and an error toast.
 */
package net.solroza.airtelsc.ui.roaming.roaming_bill

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import adapter.BillHistoryAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import net.solroza.airtelsc.utils.StartActivityForResultContract
import net.solroza.airtelsc.databinding.ActivityRoamingBillBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isValidAmount
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.BillHistoryModel
import net.solroza.airtelsc.model.DollarRateResponse
import net.solroza.airtelsc.model.roaming.RoamingCreateResponse
import net.solroza.airtelsc.ui.pay_bill.e_bill.EBillActivity
import net.solroza.airtelsc.ui.roaming.roaming_payment.RoamingPaymentActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatusActivity
import net.solroza.airtelsc.utils.Utils

class RoamingBillActivity :
    CoreBaseWithBackActivity<RoamingBillViewModel, ActivityRoamingBillBinding>() {
    /**
     * Handles the payment screen's result. A result that is not RESULT_OK, or has no data, is
     * ignored, so nothing is shown to the user.
     */
    private val paymentLauncher = registerForActivityResult(StartActivityForResultContract()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            data?.let { intent ->
                val isSuccess = intent.getBooleanExtra("extra_success", false)
                if (isSuccess) {
                    showCongratulationDialog(getString(R.string.payment_successful))
                } else {
                    showToast(getString(R.string.something_went_wrong))
                }
            }
        }
    }
    /**
     * Set from the launching intent in initData. calculateConvertedAmount reads its bill amount
     * and treats a null status as a zero balance.
     */
    private var roamingStatus: RoamingStatus? = null

    companion object {}

    override fun initViews() {
        super.initViews()
        viewModel.roamingBillHistoryLiveData.observe(this) { livedata ->
            dismissLoader()
            // A result that shouldProceedToSuccess rejects stops here after the loader is
            // dismissed, so only accepted results reach the list.
            if (!shouldProceedToSuccess(livedata)) return@observe
            val response = livedata.response
            if (response is BillHistoryModel) {
                (binding.billHistoryRecycler.adapter as? BillHistoryAdapter)?.apply {
                    submitList(response.embedded?.billSummary)
                }
            }
        }

        // Each rate update rewrites the rate label and recomputes the converted amount, since
        // calculateConvertedAmount reads this same LiveData value.
        viewModel.usdToBdtRateLiveData.observe(this) { livedata ->
            dismissLoader()
            val response = livedata.response
            if (response is DollarRateResponse) {
                binding.dollarRateText.text =
                    getString(R.string.text_approximate_dollar_conversion_s, response.value.toString().formatAmount())
                calculateConvertedAmount()
            }
        }

        viewModel.payBillLiveData.observe(this) { livedata ->
            dismissLoader()
            if (!shouldProceedToSuccess(livedata)) return@observe
            val response = livedata.response
            if (response is RoamingCreateResponse) {
                // Launched through paymentLauncher rather than started plainly, so the payment
                // screen's success flag comes back to this activity.
                paymentLauncher.launch(Intent(this, RoamingPaymentActivity::class.java).apply {
                    putExtra("url_to_load", response.paymentUrl)
                    putExtra("redirect_url", response.redirectUrl)
                    putExtra(
                        "is_from_bill_payment",
                        true
                    )
                })
            }
        }
    }

    override fun initObservers() {
        showLoader()
        viewModel.getRoamingBillHistory()
        viewModel.getUsdToBdtRate()

        // The two options act as a radio pair: checking one unchecks the other. Unchecking alone
        // does not re-evaluate the button.
        binding.fullPaymentOption.setOnCheckedChangeListener { _, isBtnChecked ->
            if (isBtnChecked) {
                binding.customAmountOption.isChecked = false
                updatePayButtonState()
            }
        }

        binding.customAmountOption.setOnCheckedChangeListener { _, isBtnChecked ->
            if (isBtnChecked) {
                binding.fullPaymentOption.isChecked = false
                updatePayButtonState()
            }
        }

        // Typing a custom amount selects the custom option, whose listener then unchecks full
        // payment.
        binding.customAmountInput.setTextChangeCallback {
            binding.customAmountOption.isChecked = true
            updatePayButtonState()
        }
        binding.numberInput.setTextChangeCallback { updatePayButtonState() }

        binding.payButton.setOnClickListener {
            // Rapid clicks are ignored, so one payment request is not created twice.
            if (Utils.isRapidClick()) return@setOnClickListener

            // Full payment sends the converted dollar figure as text, which is an empty string
            // while no rate is held. Custom payment sends the trimmed input instead.
            val amount = if (binding.fullPaymentOption.isChecked) {
                calculateConvertedAmount()
            } else {
                binding.customAmountInput.text.trim().toString()
            }

            showLoader()
            hideKeyboard()
            viewModel.createRoamingPayment(amount, binding.numberInput.text)
        }

        binding.eBillButton.setOnClickListener {
            openActivity(EBillActivity::class.java)
        }

        binding.billHistoryRecycler.adapter =
            BillHistoryAdapter {
                openActivity(
                    RoamingBillDetailsActivity::class.java,
                    bundle = Bundle().apply {
                        putParcelable("roaming_bill_details", it)
                    }
                )
            }

        // Checking full payment goes through its listener, so the custom option is cleared and the
        // button state is computed from the start.
        binding.fullPaymentOption.isChecked = true
        binding.numberInput.setText("")
    }

    override fun initData() {
        super.initData()
        roamingStatus = intent.getParcelableExtra("roaming_status_extra")
    }

    /**
     * Worked example: a rate of 110 and a bill amount of "৳1100" give 1100 / 110 = 10.0. That
     * value is shown as "$ " plus the formatted number and returned as "10.0". A missing or
     * unparsable amount counts as 0.0. When no rate response is held, it returns an empty string
     * and leaves the label untouched.
     */
    private fun calculateConvertedAmount(): String {
        val response = viewModel.usdToBdtRateLiveData.value?.response as? DollarRateResponse
        val rateValue = response?.value
        return if (rateValue != null) {
            val rate = rateValue.toDouble()
            // Taka amount of the roaming bill, converted to dollars at the current rate
            val balance = roamingStatus?.billInfo?.amount?.replace("৳", "")
                ?.toDoubleOrNull() ?: 0.0
            val convertedAmount = balance / rate

            binding.convertedAmountText.text = "$ ${convertedAmount.toString().formatAmount()}"

            convertedAmount.toString()
        } else {
            ""
        }
    }

    /**
     * Enables the pay button only when three conditions hold: the number input passes
     * isValidAmount, one option is checked, and a custom amount is at least 1. For example, a
     * custom "0.5", or "abc" read as 0.0, disables the button, while "1" enables it.
     */
    private fun updatePayButtonState(): Boolean {
        if (!binding.numberInput.text.isValidAmount()) {
            binding.payButton.isEnabled = false
            return false
        } else if (!binding.fullPaymentOption.isChecked && !binding.customAmountOption.isChecked) {
            binding.payButton.isEnabled = false
            return false
        }
        if (binding.customAmountOption.isChecked) {
            if ((binding.customAmountInput.text.toDoubleOrNull() ?: 0.0) < 1.0) {
                binding.payButton.isEnabled = false
                return false
            }
        }

        binding.payButton.isEnabled = true
        return true
    }

    /**
     * The dialog is non-cancelable, so the user has to press its button, which opens
     * RoamingStatusActivity.
     */
    private fun showCongratulationDialog(description: String) {
        showSingleButtonPopUpDialog(
            title = getString(R.string.congrats_title),
            description = description,
            buttonAction = {
                openActivity(RoamingStatusActivity::class.java)
            },
            cancelable = false,
            imageResId = R.drawable.success_animation
        )
    }

    override fun inflateBinding(): ActivityRoamingBillBinding {
        return ActivityRoamingBillBinding.inflate(layoutInflater)
    }

    override fun getPageBackgroundColor() = getColorCompat(R.color.page_bg_purple_light)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.text_roaming_bill_payment)
    }
}
