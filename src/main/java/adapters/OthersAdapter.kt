/*
 * Shows a fixed list of other-charge records in the shared usage row layout.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.usagehistorydetails.Other

/** Other charges: the event, its quantity, the charge and the time. */
class OthersAdapter(private val items: List<Other>) : RecyclerView.Adapter<UsageRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
        val other = items[position]
        // The quantity goes on the second line, and the formatted time is preferred over the raw
        // callTime.
        holder.bind(other.eventType, other.quantity, other.amountCharged, other.call_time_formatted ?: other.callTime)
    }
}
