/*
 * Shows call records through a ListAdapter, so the caller submits whole lists and DiffUtil decides
 * which rows to rebind.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import net.solroza.airtelsc.model.usagehistorydetails.Voice

/** The call history: the other number, the call group, the charge and the call time. */
class VoiceHistoryAdapter : ListAdapter<Voice, UsageRowHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)

    override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
        val call = getItem(position)
        // The second line joins only the parts that are present with " | ": a group and a quantity
        // give "group | quantity", and a single part shows alone.
        holder.bind(
            title = call.linkedMsisdn,
            subtitle = listOfNotNull(call.callGroup, call.quantity).joinToString(" | "),
            amount = call.amountCharged,
            date = call.call_time_formatted ?: call.callTime
        )
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Voice>() {
            // Rows match by itemId, and a matched row is rebound only when data-class equality
            // differs.
            override fun areItemsTheSame(oldItem: Voice, newItem: Voice) = oldItem.itemId == newItem.itemId
            override fun areContentsTheSame(oldItem: Voice, newItem: Voice) = oldItem == newItem
        }
    }
}
