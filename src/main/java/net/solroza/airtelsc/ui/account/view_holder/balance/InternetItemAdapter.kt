/*
 * Binds each subscribed internet plan to a row, in list order. The bar compares what is left
 * against what the plan allows. The two toggles are rebound on every bind: the auto-renew check
 * reports only a cancellation, and the use-this-pack switch reports both directions.
 */
package net.solroza.airtelsc.ui.account.view_holder.balance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.SmsItemBinding
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.allowedUsageAmount
import net.solroza.airtelsc.model.availableAmount
import net.solroza.airtelsc.model.expiryDate
import net.solroza.airtelsc.model.isAutoRenewOn
import net.solroza.airtelsc.model.isPackActive
import net.solroza.airtelsc.model.shouldNotShowUseThisPack

/**
 * One row per internet plan in an SmsItemBinding layout: name, expiry and the available share.
 * Unticking auto-renew reports the plan to cancelAutoRenewal; the switch marks the plan to use
 * and goes to useThisPackClicked (hidden for blocking packs).
 */
class InternetItemAdapter(
    private val dataList: List<SubscribedPlanResponseModel.DataPlan>,
    private val cancelAutoRenewal: (SubscribedPlanResponseModel.DataPlan) -> Unit,
    private val useThisPackClicked: (SubscribedPlanResponseModel.DataPlan, Boolean) -> Unit
) : RecyclerView.Adapter<InternetItemAdapter.InternetItemViewHolder>() {

    class InternetItemViewHolder(val binding: SmsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InternetItemViewHolder(
        SmsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: InternetItemViewHolder, position: Int) {
        val data = dataList[position]
        with(holder.binding) {
            tvProductName.text = data.product?.name
            // The expiry date is formatted with this fixed pattern, which includes the day, month,
            // short year and a 12-hour time.
            tvExpiryDate.text = data.expiryDate().formatDate("dd MMM ‘yy | hh:mm aaa")
            // Both values are cut to Int, so the bar fills with what remains. For example, allowed
            // 1024.9 and available 300.5 show 300 of 1024.
            balanceProgressBar.max = data.allowedUsageAmount().toInt()
            balanceProgressBar.progress = data.availableAmount().toInt()

            // The listener is cleared before isChecked is set. Otherwise, setting the state on a
            // recycled row would fire the previous plan's listener and could cancel that plan's
            // renewal.
            btnAutoRenewAction.setOnCheckedChangeListener(null)
            btnAutoRenewAction.isChecked = data.isAutoRenewOn()
            // The auto-renew controls are hidden entirely for plans whose auto-renew is off.
            groupAutoRenew.isVisible = data.isAutoRenewOn()
            // Only unticking reports the plan; ticking it again calls nothing.
            btnAutoRenewAction.setOnCheckedChangeListener { _, checked -> if (!checked) cancelAutoRenewal(data) }

            switchAutoRenew.isVisible = !data.shouldNotShowUseThisPack()
            // Cleared for the same reason as the auto-renew check, before the switch shows whether
            // this pack is active.
            switchAutoRenew.setOnCheckedChangeListener(null)
            switchAutoRenew.isChecked = data.isPackActive()
            // Reports the plan and the switch's new state, whether on or off.
            switchAutoRenew.setOnCheckedChangeListener { _, checked -> useThisPackClicked(data, checked) }
        }
    }

    override fun getItemCount() = dataList.size
}
