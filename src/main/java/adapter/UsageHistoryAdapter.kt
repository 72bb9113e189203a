package adapter

import adapters.UsageRowHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.charging_summary.Details

/** The charging summary: one row per cost, with the icon kept for its key (none for other keys). */
class UsageHistoryAdapter(
    summary: Map<String, Details>,
    private val icons: Map<String, Int>
) : RecyclerView.Adapter<UsageRowHolder>() {

    private val rows = summary.entries.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
        val (key, details) = rows[position]
        holder.bind(details.name, null, details.cost, null, icons[key])
    }
}
