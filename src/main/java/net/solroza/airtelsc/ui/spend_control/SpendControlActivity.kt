/*
 * Screen for setting, viewing, changing and removing a spending limit. setupUI asks the view model
 * for the current limit and wires the amount field, the quick-amount buttons, the three period
 * options and the action buttons. setupObserver shows either the empty or the active layout from
 * the returned limit, and shows result dialogs from showInfoDialog. Selection state lives only in
 * the views' isSelected flags, and updateActivateButtonState reads those flags to enable the
 * activate button.
 */
package net.solroza.airtelsc.ui.spend_control

import android.view.View
import androidx.core.widget.doAfterTextChanged
import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivitySpendControlBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.spend_control.LimitSpendControl
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class SpendControlActivity :
    CoreBaseWithBackActivity<SpendControlViewModel, ActivitySpendControlBinding>() {

    companion object {}

    override fun inflateBinding() = ActivitySpendControlBinding.inflate(layoutInflater)

    override fun getPageBackgroundColor() = getColorCompat(R.color.page_bg_purple_light)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.title_spend_control)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.SPEND_CONTROL)
    }

    override fun setupUI() {
        // The fetch is issued before the availability check, so it is requested even when the page
        // ends up hidden.
        viewModel.getSpendControl()

        // The whole page is hidden when the feature is not available
        if (!checkServiceAvailable(AppFeature.SPEND_CONTROL.featureKey)) {
            // Returning here leaves every listener below unwired, so the hidden page stays inert.
            binding.root.visibility = View.GONE
            return
        }

        with(binding) {
            // Each edit recomputes both the highlight and the button state. Typing "5" then "0"
            // gives 50 and highlights the first button. A third "0" gives 500, which moves the
            // highlight to the second. Empty or non-numeric text gives null and clears all
            // highlights.
            amountInput.doAfterTextChanged { text ->
                val value = text?.toString()?.toIntOrNull()
                updateQuickAmountSelection(value)
                updateActivateButtonState()
            }

            // Labels are formatted from these values, while clicks write the raw digits into the
            // field.
            setupQuickAmountButton(tvQuickAmount1, 50)
            setupQuickAmountButton(tvQuickAmount2, 500)
            setupQuickAmountButton(tvQuickAmount3, 1000)
            setupQuickAmountButton(tvQuickAmount4, 5000)

            // The three options behave as a radio group by hand: each listener selects itself and
            // clears the other two.
            firstOption.setOnClickListener {
                firstOption.isSelected = true
                secondOption.isSelected = false
                thirdOption.isSelected = false
                updateActivateButtonState()
            }
            secondOption.setOnClickListener {
                firstOption.isSelected = false
                secondOption.isSelected = true
                thirdOption.isSelected = false
                updateActivateButtonState()
            }
            thirdOption.setOnClickListener {
                firstOption.isSelected = false
                secondOption.isSelected = false
                thirdOption.isSelected = true
                updateActivateButtonState()
            }

            activateButton.setOnClickListener {
                // A click that Utils.isRapidClick flags is dropped, so one tap cannot send two
                // activation requests.
                if (Utils.isRapidClick()) return@setOnClickListener
                val amount = amountInput.text.toString()
                // Code of the selected limit period
                val limitType = when {
                    firstOption.isSelected -> "0"
                    secondOption.isSelected -> "1"
                    thirdOption.isSelected -> "2"
                    else -> null
                }

                // Returns silently without a request or message when the field is empty or no
                // period is chosen.
                if (amount.isNullOrEmpty() || limitType.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                hideKeyboard()
                viewModel.activateSpendControl(amount, limitType)
            }

            deactivateButton.setOnClickListener {
                if (Utils.isRapidClick()) return@setOnClickListener
                viewModel.deactivateSpendControl()
            }

            amountView.setOnClickListener {
                if (Utils.isRapidClick()) return@setOnClickListener
                // The dialog hands the new amount back through the callback, and the view model
                // sends it as a modification.
                SpendModifyDialog.newInstance(
                    confirmCallback = { amount ->
                        viewModel.modifySpend(amount)
                    }
                ).show(supportFragmentManager, "SpendModifyDialog")
            }
        }
    }

    override fun setupObserver() {
        super.setupObserver()
        viewModel.spendControlLiveData.observe(this) { response ->
            val control = response.response as? LimitSpendControl
            if (control?.limitType != null) {
                with(binding) {
                    emptyStateView.visibility = View.GONE
                    activeStateView.visibility = View.VISIBLE

                    limitTypeView.text = getLimitTypeLabel(control.limitType)
                    // A null amount leaves the text null, which clears the view rather than
                    // showing a bare currency sign.
                    usedAmountView.text = control.usedAmount?.let { getString(R.string.taka_sign) + it.formatAmount() }
                    amountView.text = control.amount?.let { getString(R.string.taka_sign) + it.formatAmount() }
                    // Dates arrive as "yyyyMMddHHmmss" strings and are reformatted to "dd MMMM,
                    // yyyy"; a null date clears the view.
                    beginDateView.text = control.beginDate?.formatDate("yyyyMMddHHmmss", "dd MMMM, yyyy")
                    endDateView.text = control.endDate?.formatDate("yyyyMMddHHmmss", "dd MMMM, yyyy")
                }
            } else {
                binding.emptyStateView.visibility = View.VISIBLE
                binding.activeStateView.visibility = View.GONE
            }
        }
        // pair.first is a string resource that picks the dialog style. pair.second decides whether
        // closing the dialog reloads the limit (true) or finishes the screen (false).
        viewModel.showInfoDialog.observe(this) { pair ->
            if (pair == null) return@observe
            when (pair.first) {
                R.string.text_request_processed,
                R.string.text_deactivation_request_processed,
                -> {
                    "showInfoDialog ${getString(R.string.congrats_title)} ${getString(pair.first)} ${getString(R.string.okay)}".logDebug(
                        tag = "SpendControlActivity",
                    )
                    // In this success style the button goes back. The reload-or-finish choice runs
                    // in dismissCallback, not in the button action.
                    showSingleButtonPopUpDialog(
                        title = getString(R.string.text_high_five),
                        description = getString(pair.first),
                        buttonAction = {
                            onBackPressed()
                        },
                        dismissCallback = {
                            if (pair.second) {
                                viewModel.getSpendControl()
                            } else {
                                finish()
                            }
                        },
                        imageResId = R.drawable.success_animation,
                    )
                }

                // Errors show only a description and an okay button that reloads or finishes.
                R.string.something_went_wrong -> {
                    showSingleButtonPopUpDialog(
                        title = null,
                        description = getString(pair.first),
                        buttonText = getString(R.string.okay),
                        buttonAction = {
                            if (pair.second) {
                                viewModel.getSpendControl()
                            } else {
                                finish()
                            }
                        }
                    )
                }

                else -> {
                    "showInfoDialog ${getString(pair.first)} ${getString(R.string.okay)}".logDebug(
                        tag = "SpendControlActivity",
                    )
                    // Any other message is shown as the dialog title with no description.
                    showSingleButtonPopUpDialog(
                        title = getString(pair.first),
                        description = null,
                        buttonText = getString(R.string.okay),
                        buttonAction = {
                            if (pair.second) {
                                viewModel.getSpendControl()
                            } else {
                                finish()
                            }
                        }
                    )
                }
            }
            // Clearing the value means a redelivered LiveData value, for example to a new
            // observer, hits the null guard instead of showing the dialog again.
            viewModel.showInfoDialog.value = null
        }
        // A null value counts as not showing and dismisses the loader.
        viewModel.showLoader.observe(this) { isShowing ->
            if (isShowing == true) {
                showLoader()
            } else {
                dismissLoader()
            }
        }
    }

    private fun setupQuickAmountButton(view: TextView, amount: Int) {
        view.text = getString(R.string.taka_sign) + amount.toString().formatAmount()
        view.isSelected = false
        // setText fires the text listener synchronously, which clears every highlight and
        // reselects by value. The next line then marks this button again.
        view.setOnClickListener {
            binding.amountInput.setText(amount.toString())
            view.isSelected = true
        }
    }

    private fun updateQuickAmountSelection(value: Int?) {
        binding.tvQuickAmount1.isSelected = false
        binding.tvQuickAmount2.isSelected = false
        binding.tvQuickAmount3.isSelected = false
        binding.tvQuickAmount4.isSelected = false

        // Only exact matches highlight a button; any other amount leaves all four unselected.
        when (value) {
            50 -> binding.tvQuickAmount1.isSelected = true
            500 -> binding.tvQuickAmount2.isSelected = true
            1000 -> binding.tvQuickAmount3.isSelected = true
            5000 -> binding.tvQuickAmount4.isSelected = true
        }
    }

    private fun updateActivateButtonState() {
        val amount = binding.amountInput.text.toString()
        val hasDuration = binding.firstOption.isSelected ||
                binding.secondOption.isSelected ||
                binding.thirdOption.isSelected

        // toInt throws for empty, non-numeric or out-of-range text, which disables the button. ""
        // and "0" disable it; "250" with a period selected enables it.
        val enabled = try {
            amount.toInt() > 0 && hasDuration
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        binding.activateButton.isEnabled = enabled
    }

    /**
     * Maps the limit-type strings in the response to labels. An unknown value is shown as
     * received, and null stays null.
     */
    private fun getLimitTypeLabel(value: String?) = when (value) {
        "DailyLimitall" -> getString(R.string.text_daily_2)
        "WeeklyLimitall" -> getString(R.string.text_weekly)
        "MonthlyLimitall" -> getString(R.string.text_monthly)
        else -> value
    }

}
