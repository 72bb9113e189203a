/*
 * Keeps two lists: all, set by submitList, and shown, the filtered part of it that the rows
 * display. The selection is stored as a nationality string, not a position, so it survives
 * filtering. selectNationality stores the selection, redraws and calls onSelectionChanged, whether
 * the call comes from a row tap or from the caller.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

/**
 * The nationality list of the roaming fill-up form: one single-choice row per nationality. A tap
 * selects that row and reports the selection; [filter] narrows the rows to those containing the
 * typed text (case ignored).
 */
class NationalityAdapter(
    private val onSelectionChanged: (selected: String?) -> Unit
) : RecyclerView.Adapter<NationalityAdapter.RowHolder>(), Filterable {

    private var all: List<String> = emptyList()
    /**
     * What the rows display; submitList resets it to the full list and drops any filter in effect.
     */
    private var shown: List<String> = emptyList()
    private var selected: String? = null

    class RowHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    fun submitList(list: List<String>?) {
        all = list.orEmpty()
        shown = all
        notifyDataSetChanged()
    }

    /**
     * Passing null clears the check from every row, and the callback fires even when the value is
     * unchanged.
     */
    fun selectNationality(nationality: String?) {
        selected = nationality
        notifyDataSetChanged()
        onSelectionChanged(selected)
    }

    fun selectedNationality(): String? = selected

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val nationality = shown[position]
        holder.row.text = nationality
        // Compared by string equality, so a selected nationality missing from the current filtered
        // list leaves no row checked.
        holder.row.isChecked = nationality == selected
        holder.row.setOnClickListener { selectNationality(nationality) }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            // performFiltering runs on a worker thread and only builds a new list from all. A
            // blank query restores everything; a query such as "ind" keeps every name containing
            // those letters in any case.
            values = if (constraint.isNullOrBlank()) all else all.filter { it.contains(constraint, ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // publishResults runs on the main thread; if the results hold no list, the full list
            // is shown.
            shown = results?.values as? List<String> ?: all
            notifyDataSetChanged()
        }
    }
}
