/*
 * Shows a copy of a name-to-flag map as text rows, in the map's iteration order; setItems replaces
 * the copy and redraws all rows.
 */
package benefits

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The employee treat benefits: one row per benefit, with ✓ when included. */
class EmployeeBenefitsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val benefits = ArrayList<Pair<String, Boolean?>>()

    fun setItems(items: Map<String, Boolean?>) {
        benefits.clear()
        benefits.addAll(items.toList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null flag counts as not included and shows ✗.
        val (name, included) = benefits[position]
        (holder.itemView as TextView).text = "$name ${if (included == true) "✓" else "✗"}"
    }

    override fun getItemCount() = benefits.size
}
