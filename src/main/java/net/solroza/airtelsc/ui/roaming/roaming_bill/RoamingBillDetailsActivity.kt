/*
 * Shows the breakdown of one roaming bill passed from the history list in RoamingBillActivity
 * under "roaming_bill_details". initData reads that BillSummary, and initObservers formats its
 * date as a month-and-year title and each charge as a taka amount.
 */
package net.solroza.airtelsc.ui.roaming.roaming_bill

import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivityRoamingBillDetailsBinding
import java.text.DateFormatSymbols
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.DummyViewModel
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatMonth
import net.solroza.airtelsc.extension.formatYear
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.model.BillHistoryModel

class RoamingBillDetailsActivity :
    CoreBaseWithBackActivity<DummyViewModel, ActivityRoamingBillDetailsBinding>() {

    /**
     * Stays null when the extra is missing, and every display line below reads it through safe
     * calls.
     */
    private var billSummary: BillHistoryModel.BillSummary? = null

    override fun initObservers() {
        val tk = getString(R.string.taka_sign)

        // billDate is split on "-" with the year first and the month second. A month part of "07"
        // picks index 6 of the default-locale month names. Any failure falls back to the raw
        // billDate, such as a null date hitting !!, a non-numeric month or an out-of-range index.
        binding.billMonthText.text = try {
            "${
                DateFormatSymbols().months[billSummary?.billDate?.split("-")
                    ?.get(1)?.toInt()!! - 1].formatMonth()
            } ${billSummary?.billDate?.split("-")?.getOrNull(0)?.formatYear()}"
        } catch (e: Exception) {
            billSummary?.billDate
        }

        // The total uses the text_amount_s template with a space after the taka sign, while the
        // charge lines below append the sign directly.
        binding.billAmountText.text =
            getString(R.string.text_amount_s, "$tk ${billSummary?.billAmount?.formatAmount()}")

        binding.smsChargeText.text =
            "$tk${billSummary?.smsCharge?.formatAmount()}"
        binding.dataChargeText.text =
            "$tk${billSummary?.dataCharge?.formatAmount()}"
        binding.voiceChargeText.text =
            "$tk${billSummary?.voiceCharge?.formatAmount()}"
        binding.mmsChargeText.text =
            "$tk${billSummary?.mmsCharge?.formatAmount()}"
        binding.otherChargesText.text =
            "$tk${billSummary?.otherCharges?.formatAmount()}"
        binding.taxText.text =
            "$tk${billSummary?.tax?.formatAmount()}"
        binding.discountText.text =
            "$tk${billSummary?.discount?.formatAmount()}"
    }

    override fun initData() {
        super.initData()
        // initObservers builds every label from this value.
        billSummary = intent.getParcelableExtra("roaming_bill_details")
    }

    override fun getPageBackgroundColor() = getColorCompat(R.color.page_bg_purple_light)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.text_roaming_bill)
    }

    override fun inflateBinding(): ActivityRoamingBillDetailsBinding {
        return ActivityRoamingBillDetailsBinding.inflate(layoutInflater)
    }
}
