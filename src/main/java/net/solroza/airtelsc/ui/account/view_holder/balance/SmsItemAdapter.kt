/*
 * Lists each subscribed SMS plan as one row with its allowed and available counts, product name,
 * expiry, a colored usage bar and an auto-renew switch. The list is fixed at construction, and
 * each row is filled by bind on every onBindViewHolder. Switching a row's auto-renew off passes
 * that row's plan to cancelAutoRenewal, and switching it on does nothing.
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
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.percentOf
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.allowedUsageAmount
import net.solroza.airtelsc.model.availableAmount
import net.solroza.airtelsc.model.expiryDate
import net.solroza.airtelsc.model.isAutoRenewOn
import net.solroza.airtelsc.utils.getCurrentLocale

class SmsItemAdapter(
    private val dataList: List<SubscribedPlanResponseModel.SmsPlan>,
    private val cancelAutoRenewal: (SubscribedPlanResponseModel.SmsPlan) -> Unit
) :
    RecyclerView.Adapter<SmsItemAdapter.SmsItemViewHolder>() {

    inner class SmsItemViewHolder(
        val binding: SmsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved on first use and kept for the holder's life, since the binding's root view
         * never changes.
         */
        val mContext by lazy {
            binding.root.context
        }

        fun bind(data: SubscribedPlanResponseModel.SmsPlan) {
            with(binding) {

                // Missing or unparseable counts become 0 before formatting.
                val amount = data.balance?.allowedUsageAmount?.toIntOrNull() ?: 0
                val availableBalance = data.balance?.availableAmount?.toIntOrNull() ?: 0

                val remaining =
                    "${amount.toString().formatNumber()} ${mContext.getString(R.string.sms)}"
                val total =
                    "${availableBalance.toString().formatNumber()} ${mContext.getString(R.string.sms)}"

                // tvTotalBalance gets the allowed count and tvAvailableBalance gets the available
                // count.
                tvTotalBalance.text = remaining
                tvAvailableBalance.text = total

                tvProductName.text = data.product?.name

                // An expiry date that does not parse is shown as "0".
                val formattedDate =
                    data.expiryDate().formatDate("dd MMM ‘yy | hh:mm aaa")

                tvExpiryDate.text = formattedDate
                // The bar's maximum is the allowed amount and its progress is the available
                // amount, so a full bar means nothing has been used yet.
                balanceProgressBar.max = data.allowedUsageAmount().toInt()
                balanceProgressBar.progress = data.availableAmount()
                val percentage =
                    percentOf(data.availableAmount(), data.allowedUsageAmount().toInt())
                logDebug("percentage value: $percentage", "Active Internet Packs Adapter")
                // A percentage of 29 picks the low-balance drawable, while 30 or more picks the
                // mid-or-high drawable.
                if (percentage < 30) {
                    balanceProgressBar.progressDrawable =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_progressbar_low_balance)
                } else {
                    balanceProgressBar.progressDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_progressbar_mid_or_high_balance
                    )
                }

                // The old listener is removed first because setting isChecked fires it. Without
                // this, rebinding a recycled row that was checked onto a plan with auto-renew off
                // would cancel renewal on the previous plan.
                btnAutoRenewAction.setOnCheckedChangeListener(null)
                btnAutoRenewAction.isChecked = data.isAutoRenewOn()
                groupAutoRenew.isVisible = data.isAutoRenewOn()

                // Only an uncheck calls back, and the callback receives this row's plan.
                btnAutoRenewAction.setOnCheckedChangeListener { compoundButton, b ->
                    if(!b) {
                        cancelAutoRenewal(data)
                    }
                }

                // Same locale rule as the balance card: only a locale equal to Locale.ENGLISH
                // shows the English out-of label.
                val isEn = binding.root.context.getCurrentLocale() == Locale.ENGLISH
                tvOutOfText.isVisible = isEn
                tvOutOfTextBn.isVisible = !isEn
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsItemViewHolder {
        val binding = SmsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmsItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SmsItemViewHolder,
        position: Int
    ) {
        // Positions index dataList directly, and the list never changes after construction, so
        // getItemCount stays in step with it.
        val data = dataList[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int = dataList.size
}
