/*
 * Flattens categories into rows: each BenefitItem gives a title row and, when expanded, one row
 * per key of its benefits map. rows is rebuilt from items whenever setItems runs or a title is
 * tapped, and the whole list is redrawn. The expanded flag lives on the BenefitItem objects
 * themselves, so toggling changes the caller's objects too.
 */
package benefits

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.ui.airtel_treat.treat_status.BenefitItem

/**
 * The treat benefits by category: a title row per category; tapping it shows or hides that
 * category's benefits (each with ✓ when included).
 */
class BenefitsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<BenefitItem>()
    /**
     * A null second value marks a category title; otherwise it is the benefit name within that
     * item.
     */
    private val rows = ArrayList<Pair<BenefitItem, String?>>()

    fun setItems(list: List<BenefitItem>) {
        items.clear()
        items.addAll(list)
        buildRows()
    }

    /** The row position of the category's title, or -1. */
    fun indexOfCategory(category: String, ignoreCase: Boolean): Int =
        rows.indexOfFirst { (item, benefit) -> benefit == null && item.category.equals(category, ignoreCase) }

    private fun buildRows() {
        rows.clear()
        items.forEach { item ->
            rows.add(item to null)
            if (item.isExpanded) item.benefits.orEmpty().keys.forEach { rows.add(item to it) }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (item, benefit) = rows[position]
        val view = holder.itemView as TextView
        if (benefit == null) {
            view.text = item.category
            view.setOnClickListener {
                // Flips the flag on the item and rebuilds every row; rows after this category
                // shift by its number of benefits.
                item.isExpanded = !item.isExpanded
                buildRows()
            }
        } else {
            // Only an explicit true shows ✓; false or a missing entry shows ✗.
            view.text = "$benefit ${if (item.benefits?.get(benefit) == true) "✓" else "✗"}"
            view.setOnClickListener(null)
        }
    }

    override fun getItemCount() = rows.size
}
