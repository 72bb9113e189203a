/*
 * Shows voice plans as list rows built on the SMS row layout, one VoicePlan per row. Each row
 * shows total and remaining amounts as whole multiples of 60 with a unit label, the package name
 * and the expiry date. It also has a progress bar tinted by remaining percentage, an auto-renew
 * switch, and locale-dependent "out of" text. Turning the switch off sends that row's plan to the
 * cancelAutoRenewal callback supplied by the owner.
 */
package net.solroza.airtelsc.ui.account.view_holder.balance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import net.solroza.airtelsc.databinding.SmsItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.calculatePercentage
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.extension.toFormattedDate
import net.solroza.airtelsc.extension.toUnitLabel
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.allowedUsageAmount
import net.solroza.airtelsc.model.availableAmount
import net.solroza.airtelsc.model.expiryDate
import net.solroza.airtelsc.model.isAutoRenewOn
import net.solroza.airtelsc.utils.getCurrentLocale

class VoiceItemAdapter(
    private val dataList: List<SubscribedPlanResponseModel.VoicePlan>,
    private val cancelAutoRenewal: (SubscribedPlanResponseModel.VoicePlan) -> Unit
) : RecyclerView.Adapter<VoiceItemAdapter.VoiceItemViewHolder>() {

    /**
     * Inner so that bind can reach the adapter's cancelAutoRenewal callback.
     */
    inner class VoiceItemViewHolder(val binding: SmsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val mContext by lazy { binding.root.context }

        fun bind(data: SubscribedPlanResponseModel.VoicePlan) {

            // A null balance or a non-numeric amount counts as 0, and integer division truncates,
            // so 150 gives 2 and 59 gives 0.
            val allowedUsageAmountInHrs = (data.balance?.allowedUsageAmount?.toIntOrNull() ?: 0) / 60
            val availableAmountInHrs = (data.balance?.availableAmount?.toIntOrNull() ?: 0) / 60

            // The total goes to tvTotalAmount and the remaining amount to tvRemainingAmount, each
            // as the formatted number, a space and the unit label for that number.
            val availableAmountFormatted = (allowedUsageAmountInHrs.toString().formatNumber() + " " + allowedUsageAmountInHrs.toUnitLabel(mContext))
            val availableRemainingFormatted = (availableAmountInHrs.toString().formatNumber() + " " + availableAmountInHrs.toUnitLabel(mContext))

            binding.tvTotalAmount.text = availableAmountFormatted
            binding.tvRemainingAmount.text = availableRemainingFormatted

            // package_name
            binding.tvPackageName.text = data.product?.name

            // package_validity_date
            data.expiryDate().toFormattedDate("dd MMM \u2018yy | hh:mm aaa").let { expDate ->

                if (expDate == null) {
                    binding.tvValidity.text = "N/A"
                } else {
                    binding.tvValidity.text = expDate
                }
            }

            // starting_balance & progressbar
            binding.progressBar.max = data.allowedUsageAmount().toInt()
            binding.progressBar.progress = data.availableAmount()

            val percentage = calculatePercentage(
                data.availableAmount(),
                data.allowedUsageAmount().toInt()
            )

            printLog("percentage value: $percentage", "Active Internet Packs Adapter")

            // Below 30 uses the low-balance drawable, for example 25 percent; 30 and above uses
            // the mid-or-high drawable.
            if (percentage < 30) {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_progressbar_low_balance)
            } else {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_progressbar_mid_or_high_balance)
            }

            // Recycled holders still carry the previous row's listener, so it is cleared before
            // isChecked is set; otherwise unchecking here could cancel auto-renewal for the wrong
            // plan.
            binding.switchAutoRenew.setOnCheckedChangeListener(null)
            binding.switchAutoRenew.isChecked = data.isAutoRenewOn()
            // The switch group is only visible while auto-renew is on, so the switch can only be
            // turned off from this row.
            binding.groupAutoRenew.isVisible = data.isAutoRenewOn()

            // turning the switch off cancels the auto renewal
            binding.switchAutoRenew.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    cancelAutoRenewal(data)
                }
            }

            when (binding.root.context.getCurrentLocale()) {
                // Only a locale equal to Locale.ENGLISH shows tvOutOfText; every other locale
                // shows tvOutOfTextBn.
                Locale.ENGLISH -> {
                    binding.tvOutOfText.isVisible = true
                    binding.tvOutOfTextBn.isVisible = false
                }

                else -> {
                    binding.tvOutOfText.isVisible = false
                    binding.tvOutOfTextBn.isVisible = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = SmsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoiceItemViewHolder, position: Int) {
        val model = dataList[position]
        holder.bind(model)
    }

    override fun getItemCount() = dataList.size
}
