/*
 * Binds reconsider options into the platform's two-line list rows: the title with an optional
 * start icon, the subtitle hidden when empty, and each row's tap sent to whichever listener was
 * set last. submitList swaps in the whole list and redraws every row.
 */
package net.solroza.airtelsc.ui.deleteaccount.reconsider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.deleteaccount.ReconsiderOption

/** Gets the option the user taps on the reconsider screen. */
interface ReconsiderOptionListener {
    fun onOptionClick(option: ReconsiderOption)
}

/** The reconsider options: title and subtitle per row; a tap goes to the listener. */
class ReconsiderOptionsAdapter : RecyclerView.Adapter<ReconsiderOptionsAdapter.OptionHolder>() {

    /**
     * Holds the caller's list itself, not a copy.
     */
    private var options: List<ReconsiderOption> = emptyList()
    /**
     * Null until setListener is called; taps before that are ignored.
     */
    private var listener: ReconsiderOptionListener? = null

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subTitle: TextView = view.findViewById(android.R.id.text2)
    }

    fun setListener(listener: ReconsiderOptionListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ReconsiderOption>) {
        options = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.title.text = option.title
        holder.subTitle.text = option.subTitle
        // A null or empty subtitle hides the second line, so the title is not followed by a blank
        // gap.
        holder.subTitle.visibility = if (option.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Zero passes no drawable, so an option without an icon shows none and a recycled row
        // loses any icon it had before.
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(option.icon ?: 0, 0, 0, 0)
        holder.itemView.setOnClickListener { listener?.onOptionClick(option) }
    }
}
