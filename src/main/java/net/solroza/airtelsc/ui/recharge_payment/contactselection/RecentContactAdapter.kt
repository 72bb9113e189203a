/*
 * Copies the recent contacts handed to setRecentContacts into its own list and binds each to a
 * two-line row. The click listener can be set at any time, before or after rows are bound.
 */
package net.solroza.airtelsc.ui.recharge_payment.contactselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.contact_selection.RecentRechargeContact

/** The recently recharged numbers: name over number and amount; tapping a row picks it. */
class RecentContactAdapter : RecyclerView.Adapter<RecentContactAdapter.RecentViewHolder>() {

    private val contacts = arrayListOf<RecentRechargeContact>()
    /**
     * Null until it is set, so taps before then do nothing. The field is read at tap time, so a
     * listener set later also works for rows already bound.
     */
    private var onClick: ((RecentRechargeContact) -> Unit)? = null

    class RecentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    fun setOnRecentContactClickListener(listener: (RecentRechargeContact) -> Unit) {
        onClick = listener
    }

    fun setRecentContacts(list: List<RecentRechargeContact>) {
        // Clearing and refilling the same list keeps later changes to the caller's list out of the
        // rows.
        contacts.clear()
        contacts.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecentViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val contact = contacts[position]
        // An empty name falls back to the number, so no row has a blank first line.
        holder.name.text = contact.name.ifEmpty { contact.number }
        // The number and the amount are joined by two spaces, with the amount after the currency
        // sign.
        holder.detail.text = "${contact.number}  ৳ ${contact.amount}"
        holder.itemView.setOnClickListener { onClick?.invoke(contact) }
    }

    override fun getItemCount() = contacts.size
}
