/*
 * Keeps its own copy of the added numbers, which submitItems replaces whole, and shows each in a
 * two-line row. A tap hands the item and its index to the listener. The adapter removes nothing
 * itself, so the listener must submit the new list.
 */
package net.solroza.airtelsc.ui.recharge_payment.amount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The numbers already added to a bulk recharge: the name (or number) over the number and amount,
 * or the server's message for that number. Tapping a row removes it.
 */
class AddedNumbersAdapter(
    private val listener: OnRemoveListener
) : RecyclerView.Adapter<AddedNumbersAdapter.AddedNumberViewHolder>() {

    interface OnRemoveListener {
        fun onRemove(model: RechargeDisplayItem, position: Int)
    }

    private val items = arrayListOf<RechargeDisplayItem>()

    class AddedNumberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    fun submitItems(list: List<RechargeDisplayItem>) {
        // The contents are copied, so later changes to the caller's list do not show until it is
        // submitted again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddedNumberViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: AddedNumberViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.displayName.ifEmpty { item.number }
        // With no message, an amount of 50.0 reads as the number, two spaces, then "৳ 50.0".
        holder.detail.text = item.message.ifEmpty { "${item.number}  ৳ ${item.amount}" }
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // The index is taken at tap time. NO_POSITION, which marks a row leaving the list, is
            // ignored.
            if (index != RecyclerView.NO_POSITION) listener.onRemove(items[index], index)
        }
    }

    override fun getItemCount() = items.size
}
