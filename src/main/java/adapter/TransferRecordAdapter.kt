/*
 * Shows a fixed list of point transfer records in the shared usage row layout by mapping each
 * record's fields onto UsageRowHolder.bind.
 */
package adapter

import adapters.UsageRowHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.TransferRecord

/** The point statement: the rule that earned or spent points, the points and when. */
class TransferRecordAdapter(private val items: List<TransferRecord>) : RecyclerView.Adapter<UsageRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
        val record = items[position]
        // The date line joins date and time with a space; trim removes the stray edge space when
        // either part is empty, so a blank time leaves just the date.
        holder.bind(
            title = record.ruleName,
            subtitle = record.actionType,
            amount = record.points.toString(),
            date = "${record.transDate} ${record.transTime}".trim()
        )
    }
}
