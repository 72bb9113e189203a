/*
 * Shows a fixed list of recharge records in the shared usage row layout.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.recharge_history.History

/** The recharges: the amount with its currency, the payment method and the date. */
class RechargeHistoryAdapter(private val items: List<History>) : RecyclerView.Adapter<UsageRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
        val recharge = items[position]
        // listOfNotNull drops a missing currency or amount, so a record with only an amount shows
        // just the amount, with no leading space; with neither, the amount is empty.
        holder.bind(
            title = recharge.paymentMethod,
            subtitle = null,
            amount = listOfNotNull(recharge.currencyCode, recharge.paymentAmount).joinToString(" "),
            date = recharge.paymentDate
        )
    }
}
