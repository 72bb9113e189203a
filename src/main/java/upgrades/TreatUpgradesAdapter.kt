/*
 * Lists treat upgrade instructions as plain text rows, one per item. The list it shows is the one
 * passed to the constructor, and setItems replaces that list's contents in place.
 */
package upgrades

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.AirtelTreatResponse.Instruction

/** The treat upgrade steps: per category, the usage that reaches it. */
class TreatUpgradesAdapter(private val items: ArrayList<Instruction>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clears and refills the constructor's list, so a caller that kept the list sees the change. A
     * null argument empties the list. notifyDataSetChanged then rebinds every row.
     */
    fun setItems(list: List<Instruction>?) {
        items.clear()
        items.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null fields are dropped before the join with two spaces: category "Gold" with a null
        // usage shows just "Gold".
        val item = items[position]
        (holder.itemView as TextView).text = listOfNotNull(item.category, item.usageAmount).joinToString("  ")
    }

    override fun getItemCount() = items.size
}
