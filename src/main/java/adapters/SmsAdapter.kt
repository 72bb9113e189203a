/*
 * Shows a fixed list of SMS records in the shared usage row layout.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.usagehistorydetails.Sms

/** The SMS history: the other number, the charge and the time. */
class SmsAdapter(private val items: List<Sms>) : RecyclerView.Adapter<UsageRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
        val sms = items[position]
        // The call group fills the second line, and the formatted time is used over the raw one
        // when present.
        holder.bind(sms.linkedMsisdn, sms.callGroup, sms.amountCharged, sms.call_time_formatted ?: sms.callTime)
    }
}
