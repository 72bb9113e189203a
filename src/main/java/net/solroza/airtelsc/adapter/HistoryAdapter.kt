/*
 * Shows loan history rows through the shared UsageRowHolder. Each History entry's type, channel,
 * principal and time go into the holder's title, subtitle, amount and date slots. ListAdapter
 * compares the submitted lists using DIFF to decide which rows change.
 */
package net.solroza.airtelsc.adapter

import adapters.UsageRowHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import net.solroza.airtelsc.extension.formatTimestamp
import net.solroza.airtelsc.model.loan_history.History

/** The loans: the loan type, the principal taken and when. */
class HistoryAdapter : ListAdapter<History, UsageRowHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UsageRowHolder.create(parent)

    override fun onBindViewHolder(holder: UsageRowHolder, position: Int) {
        val loan = getItem(position)
        // A null principal or timestamp is passed to bind as null for that slot. Otherwise the
        // timestamp is formatted as day, month, year and 12-hour time with its marker.
        holder.bind(
            title = loan.loanType,
            subtitle = loan.channel,
            amount = loan.principalAmount?.toString(),
            date = loan.timestamp?.formatTimestamp("dd MMM yyyy, hh:mm aaa")
        )
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<History>() {
            // Rows are matched by itemId and redrawn only when == reports that the old and new
            // entries differ.
            override fun areItemsTheSame(oldItem: History, newItem: History) = oldItem.itemId == newItem.itemId
            override fun areContentsTheSame(oldItem: History, newItem: History) = oldItem == newItem
        }
    }
}
