/*
 * Shows a fixed list of internet usage records in the shared usage row layout.
 */
package adapter

import adapters.UsageRowHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.usagehistorydetails.Data

/** The internet sessions: the event, the volume used, the charge and the time. */
class UsageDetailsAdapter(private val items: List<Data>) : RecyclerView.Adapter<UsageRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
        val data = items[position]
        // The arguments are title, subtitle, amount and date in that order; the formatted call
        // time is used when present, otherwise the raw callTime.
        holder.bind(data.eventType, data.quantity, data.amountCharged, data.call_time_formatted ?: data.callTime)
    }
}
