/*
 * Shows one balance card (internet, minutes or SMS) chosen by the section passed to bindSection.
 * bindSection sets the title and, when the matching plan list exists, calls one of the show
 * methods. Each show method sums the allowed and available amounts of every plan, passes both
 * strings to setBalanceTexts and puts a per-plan adapter into the same RecyclerView. Auto-renew
 * cancellation and pack selection from those rows go out through the two constructor callbacks.
 * The buy-more button opens an offers page for whichever section was bound last.
 */
package net.solroza.airtelsc.ui.account.view_holder.balance

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import net.solroza.airtelsc.databinding.AccountBalanceBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatDataBalance
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.voiceUnit
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.hasUnlimitedPack
import net.solroza.airtelsc.ui.account.AccountSectionItem
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.Section
import net.solroza.airtelsc.utils.getCurrentLocale

class AccountBalanceVH(
    private val binding: AccountBalanceBinding,
    private val onAutoRenewalCancel: (SubscribedPlanResponseModel.Product?) -> Unit,
    private val onUseThisPackClicked: (SubscribedPlanResponseModel.DataPlan, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val mContext
        get() = itemView.context

    /**
     * Kept from the last bindSection so the buy-more click knows which offers page to open; while
     * it is still null the click does nothing.
     */
    private var sectionData: AccountSectionItem? = null

    /**
     * Captured once from the inflated layout so setBalanceTexts can put the wording back after an
     * unlimited pack cleared it on an earlier bind of this reused holder.
     */
    private val defaultOutOfText = binding.tvOutOfText.text

    private val defaultOutOfTextBn = binding.tvOutOfTextBn.text

    init {
        binding.btnBuyMore.setOnClickListener {
            when (sectionData?.section) {
                Section.INTERNET_BALANCE -> openInternetPage()
                Section.MINUTE_BALANCE -> openVoicePage()
                Section.SMS_BALANCE -> openBundlesPage()
                else -> Unit
            }
        }
    }

    /**
     * If the model or the section's plan list is null, only the title changes, so the balance
     * texts and row adapter from the holder's previous binding stay as they were; any other
     * section gets an empty title.
     */
    fun bindSection(model: SubscribedPlanResponseModel?, sectionData: AccountSectionItem) {

        with(binding) {
            this@AccountBalanceVH.sectionData = sectionData
            tvTitle.text =
                when (sectionData.section) {
                    Section.INTERNET_BALANCE -> {
                        // A missing model counts as having no unlimited pack, so the amounts are
                        // shown as numbers.
                        val unlimitedPack = model?.hasUnlimitedPack() ?: false
                        model?.embedded?.dataPlans?.let {
                            showInternetData(it, unlimitedPack)
                        }
                        root.context.getString(R.string.internet_balance)
                    }
                    Section.MINUTE_BALANCE -> {
                        model?.embedded?.voicePlans?.let {
                            showVoiceData(it)
                        }
                        root.context.getString(R.string.minute_balance)
                    }
                    Section.SMS_BALANCE -> {
                        model?.embedded?.smsPlans?.let {
                            showSmsData(it)
                        }
                        root.context.getString(R.string.sms_balance)
                    }
                    else -> ""
                }
        }
    }

    fun showInternetData(
        dataList: List<SubscribedPlanResponseModel.DataPlan>,
        hasUnlimitedPack: Boolean,
    ) {

        // Amounts arrive as strings, and any plan whose value is missing or not a number adds 0.0,
        // so plans of "1024" and "abc" total 1024.0.
        var totalAmount =
            dataList.sumOf {
                it.balance?.allowedUsageAmount?.toDoubleOrNull() ?: 0.0
            }

        var availableAmount =
            dataList.sumOf {
                it.balance?.availableAmount?.toDoubleOrNull() ?: 0.0
            }

        var totalAmountChunk = totalAmount.formatDataBalance(mContext)

        var availableAmountChunk = availableAmount.formatDataBalance(mContext)

        setBalanceTexts(availableAmountChunk, totalAmountChunk, hasUnlimitedPack)

        // Each call builds a fresh adapter whose row callbacks only forward to this holder's
        // callbacks, passing the plan's product for cancellation.
        with(binding.rvInternetAccordion) {
            adapter =
                InternetItemAdapter(
                    dataList = dataList,
                    cancelAutoRenewal = { onAutoRenewalCancel(it.product) },
                    useThisPackClicked = { data, checked ->
                        onUseThisPackClicked(data, checked)
                    })
        }
    }

    fun showSmsData(
        dataList: List<SubscribedPlanResponseModel.SmsPlan>,
    ) {

        // Parsed as whole numbers, so a value such as "10.5" fails toIntOrNull and counts as 0.
        var totalAmount = dataList.sumOf { it.balance?.allowedUsageAmount?.toIntOrNull() ?: 0 }

        var availableAmount = dataList.sumOf { it.balance?.availableAmount?.toIntOrNull() ?: 0 }

        var totalAmountChunk =
            "${totalAmount.toString().formatNumber()} ${mContext.getString(R.string.sms)}"

        var availableAmountChunk =
            "${availableAmount.toString().formatNumber()} ${mContext.getString(R.string.sms)}"

        setBalanceTexts(availableAmountChunk, totalAmountChunk, false)

        with(binding.rvInternetAccordion) {
            adapter =
                SmsItemAdapter(dataList) { data ->
                    onAutoRenewalCancel(data.product)
                }
        }
    }

    fun showVoiceData(dataList: List<SubscribedPlanResponseModel.VoicePlan>) {

        // amounts are divided by 60 to show whole minutes
        var totalAmount = dataList.sumOf { it.balance?.allowedUsageAmount?.toIntOrNull() ?: 0 } / 60

        var availableAmount =
            dataList.sumOf { it.balance?.availableAmount?.toIntOrNull() ?: 0 } / 60

        // The unit word is chosen from the count after division, not from the raw seconds.
        var totalAmountChunk =
            "${totalAmount.toString().formatNumber()} ${totalAmount.voiceUnit(mContext)}"

        var availableAmountChunk =
            "${availableAmount.toString().formatNumber()} ${availableAmount.voiceUnit(mContext)}"

        setBalanceTexts(availableAmountChunk, totalAmountChunk, false)

        with(binding.rvInternetAccordion) {
            adapter =
                VoiceItemAdapter(dataList) { data ->
                    onAutoRenewalCancel(data.product)
                }
        }
    }

    /**
     * The two extras pick the offers page and its voice tab; the other two open methods differ
     * only in the inner-page value.
     */
    fun openVoicePage() {
        val bundle = Bundle()
        bundle.putString("PAGE_NAME", "PAGE_OFFERS")
        bundle.putString("INNER_PAGE", "INNER_PAGE_VOICE")
        openActivity(mContext!!, DashboardActivity::class.java, bundle, true)
    }

    fun openInternetPage() {
        val bundle = Bundle()
        bundle.putString("PAGE_NAME", "PAGE_OFFERS")
        bundle.putString("INNER_PAGE", "INNER_PAGE_INTERNET")
        openActivity(mContext!!, DashboardActivity::class.java, bundle, true)
    }

    fun openBundlesPage() {
        val bundle = Bundle()
        bundle.putString("PAGE_NAME", "PAGE_OFFERS")
        bundle.putString("INNER_PAGE", "INNER_PAGE_BUNDLE")
        openActivity(mContext!!, DashboardActivity::class.java, bundle, true)
    }

    fun setBalanceTexts(
        remaining: String,
        total: String,
        hasUnlimitedPack: Boolean,
    ) {
        binding.apply {
            // For an unlimited pack, the fixed text replaces the available amount and the total
            // and both out-of labels are blanked; otherwise the saved default labels are restored
            // so a reused holder does not keep them blank.
            if (hasUnlimitedPack) {
                tvAvailableBalance.text = mContext.getString(R.string.text_unlimited)
                tvTotalBalance.text = null
                tvOutOfText.text = null
                tvOutOfTextBn.text = null
            } else {
                tvAvailableBalance.text = remaining
                tvTotalBalance.text = total
                tvOutOfText.text = defaultOutOfText
                tvOutOfTextBn.text = defaultOutOfTextBn
            }

            // Runs in both branches: the English label shows only when the current locale equals
            // Locale.ENGLISH, and any other locale, including one with a country such as en_US,
            // shows the Bn label.
            val isEn = root.context.getCurrentLocale() == Locale.ENGLISH
            tvOutOfText.isVisible = isEn
            tvOutOfTextBn.isVisible = !isEn
        }
    }
}
