/*
 * Creates four text lines in its constructor by adding TextViews to the binding's root, in the
 * order balance, validity, plan count, points. The caller picks bindPrepaid or bindPostpaid;
 * isPrepaid is only stored here. Plans and points are bound separately. Each bind sets only its
 * own lines, so a line keeps its old text until it is bound again.
 */
package balance

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BalanceBinding
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel

/**
 * The home feed's balance card: the prepaid balance or the postpaid outstanding amount, the
 * number of subscribed plans and the loyalty points, one line each.
 */
class BalanceViewHolder(val binding: BalanceBinding, val isPrepaid: Boolean) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Properties initialise in declaration order, so the lines are added to the root and appear
     * top to bottom as declared below.
     */
    private fun line() = TextView(binding.root.context).also { binding.root.addView(it) }
    private val balanceText = line()
    private val validityText = line()
    private val planText = line()
    private val pointsText = line()

    /** [validity] replaces the balance's own validity when given. */
    fun bindPrepaid(balance: CurrentPrepaidBalance?, validity: String?) {
        val info = balance?.embedded?.balanceInfo
        // Missing parts are dropped, so an amount with no unit shows just the amount.
        balanceText.text = listOfNotNull(info?.balanceAmt, info?.measureUnit).joinToString(" ")
        validityText.text = validity ?: info?.vaildity.orEmpty()
    }

    fun bindPostpaid(bill: CurrentPostpaidBill?) {
        // Only the first billing reference is read; an empty or missing list leaves the amount
        // line empty.
        val summary = bill?.embedded?.billingReference?.firstOrNull()?.balanceSummary
        balanceText.text = summary?.totalOutstandingAmt?.toString().orEmpty()
        validityText.text = bill?.embedded?.billingReference?.firstOrNull()?.nextBillDate.orEmpty()
    }

    fun bindSubscribedPlan(plan: SubscribedPlanResponseModel?) {
        planText.text = plan?.count?.toString().orEmpty()
    }

    fun bindLoyaltyPoints(points: LoyaltyPointBalanceModel?) {
        // Null entries and null balances count as zero, so balances 120, null and 30 show 150; a
        // null list shows nothing.
        pointsText.text = points?.loyaltyPoints?.sumOf { it?.pointBalance ?: 0 }?.toString().orEmpty()
    }
}
