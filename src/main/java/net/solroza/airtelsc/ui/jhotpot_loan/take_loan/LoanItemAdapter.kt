/*
 * Shows loan packs in the platform's two-line rows: the first line is the description or, without
 * one, the band name, and the second is the amount plus the fee in taka. setItems swaps in the
 * caller's list and redraws everything; a row tap passes that pack to onItemClick.
 */
package net.solroza.airtelsc.ui.jhotpot_loan.take_loan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.model.LoanResponse

/**
 * One section's loan packs (airtime, data or bundle): each row shows the pack's description and
 * its amount and fee; tapping a row hands the pack to onItemClick.
 */
class LoanItemAdapter(
    private val onItemClick: (LoanResponse.Item) -> Unit
) : RecyclerView.Adapter<LoanItemAdapter.LoanViewHolder>() {

    private var items: List<LoanResponse.Item> = emptyList()

    class LoanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<LoanResponse.Item>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LoanViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        val item = items[position]
        // Falls back to bandName only when description is null; an empty description is still
        // shown.
        holder.title.text = item.description ?: item.bandName
        // Both numbers go through formatAmount as strings; for an amount whose string is "50" and
        // a fee of "5", the text is "৳" + formatAmount("50") + " + ৳" + formatAmount("5").
        holder.detail.text = "৳${formatAmount(item.amount.toString())} + ৳${formatAmount(item.fee.toString())}"
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size
}
