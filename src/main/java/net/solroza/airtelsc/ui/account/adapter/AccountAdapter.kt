/*
 * Shows the account page as one row per section, in the order of the sections list. The sections
 * themselves come from updateSections. Each kind of data (subscribed plans, rate cutter, points,
 * postpaid bill, prepaid balance, roaming) arrives through its own update method, which keeps the
 * latest value and redraws only the rows whose view type shows it. BALANCE rows go to
 * AccountBalanceVH. All other types share a two-line summary row whose text is built at bind time
 * from the stored values. Every bind, first or repeated, calls onSectionVisible with the row's
 * position.
 */
package net.solroza.airtelsc.ui.account.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.AccountBalanceBinding
import net.solroza.airtelsc.model.ActiveRateCutterResponse
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.model.totalDue
import net.solroza.airtelsc.ui.account.AccountSectionItem
import net.solroza.airtelsc.ui.account.view_holder.balance.AccountBalanceVH
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus

/**
 * The account page's sections, one row each: the internet/minute/SMS balances (AccountBalanceVH
 * with the subscribed plans), and a summary row for the main account (prepaid balance or postpaid
 * due, with the active rate cutter), roaming and the Elite points. A bound row reports its
 * position to onSectionVisible.
 */
class AccountAdapter(
    private val onBillPaidClicked: () -> Unit,
    private val onTurnOffAutoRenewClicked: (SubscribedPlanResponseModel.Product?) -> Unit,
    private val onDeactivatePackClicked: (SubscribedPlanResponseModel.DataPlan, Boolean) -> Unit,
    private val onSectionVisible: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row order and count; position N of the list is row N. It is only replaced as a whole by
     * updateSections.
     */
    private val sections = mutableListOf<AccountSectionItem>()
    /**
     * This and the fields below hold the latest value each update method received. They stay null
     * until then, and the summary text leaves that part out while null.
     */
    private var subscribedPlan: SubscribedPlanResponseModel? = null
    private var rateCutter: ActiveRateCutterResponse? = null
    private var loyaltyPoints: LoyaltyPointBalanceModel? = null
    private var postpaidBill: CurrentPostpaidBill? = null
    private var prepaidBalance: CurrentPrepaidBalance? = null
    private var roamingStatus: RoamingStatus? = null

    /**
     * Uses the platform's two-line list layout: text1 holds the section title and text2 its value.
     */
    class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val value: TextView = view.findViewById(android.R.id.text2)
    }

    /**
     * Replaces every section and redraws everything, because positions and view types may all
     * change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSections(list: List<AccountSectionItem>) {
        sections.clear()
        sections.addAll(list)
        notifyDataSetChanged()
    }

    fun updateSubscribedPlan(value: SubscribedPlanResponseModel?) {
        subscribedPlan = value
        notifyType(AccountSectionViewType.BALANCE)
    }

    fun updateRateCutter(value: ActiveRateCutterResponse?) {
        rateCutter = value
        notifyType(AccountSectionViewType.MAIN_ACCOUNT)
    }

    fun updateLoyaltyPoints(value: LoyaltyPointBalanceModel?) {
        loyaltyPoints = value
        notifyType(AccountSectionViewType.ROBI_ELITE)
    }

    fun updatePostpaidBill(value: CurrentPostpaidBill?) {
        postpaidBill = value
        notifyType(AccountSectionViewType.MAIN_ACCOUNT)
    }

    fun updatePrepaidBalance(value: CurrentPrepaidBalance?) {
        prepaidBalance = value
        notifyType(AccountSectionViewType.MAIN_ACCOUNT)
    }

    fun updateRoamingStatus(roamingStatus: RoamingStatus?) {
        this.roamingStatus = roamingStatus
        notifyType(AccountSectionViewType.ROAMING)
    }

    /**
     * Notifies every position whose section has this view type, and no other. For example, with
     * sections [BALANCE, MAIN_ACCOUNT, ROAMING], a new prepaid balance redraws only position 1. If
     * no section has the type, nothing is redrawn.
     */
    private fun notifyType(type: AccountSectionViewType) {
        sections.forEachIndexed { index, item -> if (item.viewType == type) notifyItemChanged(index) }
    }

    override fun getItemCount() = sections.size

    /**
     * The enum's int type is the RecyclerView view type. onCreateViewHolder only tests it against
     * BALANCE, so every other type gets a summary row.
     */
    override fun getItemViewType(position: Int) = sections[position].viewType.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == AccountSectionViewType.BALANCE.type) {
            AccountBalanceVH(AccountBalanceBinding.inflate(inflater, parent, false), onTurnOffAutoRenewClicked, onDeactivatePackClicked)
        } else {
            SummaryViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = sections[position]
        when (holder) {
            is AccountBalanceVH -> holder.bindSection(subscribedPlan, section)
            is SummaryViewHolder -> {
                holder.title.setText(section.title)
                // Holders are recycled, so any click listener from an earlier bind is cleared
                // first. Otherwise a row that once showed a postpaid bill would keep opening bill
                // payment.
                holder.itemView.setOnClickListener(null)
                holder.value.text = when (section.viewType) {
                    AccountSectionViewType.MAIN_ACCOUNT -> {
                        val bill = postpaidBill
                        // A postpaid bill wins over a prepaid balance when both are stored, and
                        // only then is the row tappable.
                        val amount = if (bill != null) {
                            holder.itemView.setOnClickListener { onBillPaidClicked() }
                            "৳${bill.totalDue()}"
                        } else {
                            prepaidBalance?.embedded?.balanceInfo?.balanceAmt?.let { "৳$it" }
                        }
                        // Puts the amount and the rate cutter title on separate lines, skipping
                        // whichever is null. For example, an amount of 250 with no rate cutter
                        // shows the currency sign and 250 on one line. When both are missing, the
                        // text is empty.
                        listOfNotNull(amount, rateCutter?.title).joinToString("\n")
                    }
                    AccountSectionViewType.ROAMING ->
                        (roamingStatus?.balance ?: roamingStatus?.billInfo)?.amount?.let { "৳$it" }
                    AccountSectionViewType.ROBI_ELITE ->
                        loyaltyPoints?.loyaltyPoints?.sumOf { it?.pointBalance ?: 0 }?.toString()
                    else -> null
                }
            }
        }
        // Also runs on the rebinds that the update methods trigger, so the same position can be
        // reported many times.
        onSectionVisible(position)
    }
}
