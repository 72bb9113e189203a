/*
 * Keeps its own copy of the linked parent accounts, and updateItems replaces that copy whole. Each
 * row is built in code as a number beside a remove button. A tap only reports to onRemove; the
 * adapter never drops the row itself, so the caller must update the list.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.parent_number_mgmt

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatPhoneNumber
import net.solroza.airtelsc.model.unlink_account.UnlinkAccountModel

/**
 * The parent accounts this number is linked to, each with a remove button that hands its
 * position, account and number to [onRemove].
 */
class LinkedParentAdapter(
    private val onRemove: (position: Int, model: UnlinkAccountModel.LinkedTo, parentNumber: String) -> Unit
) : RecyclerView.Adapter<LinkedParentAdapter.ParentViewHolder>() {

    private val items = ArrayList<UnlinkAccountModel.LinkedTo>()

    fun updateItems(list: List<UnlinkAccountModel.LinkedTo>) {
        // Copying into the adapter's own list keeps later changes to the caller's list from
        // altering rows until updateItems runs again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val number = TextView(parent.context)
        val remove = Button(parent.context).apply { setText(R.string.remove) }
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(number)
            addView(remove)
        }
        return ParentViewHolder(row, number, remove)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        val model = items[position]
        // A null msisdn becomes an empty string, which is both formatted for display and passed
        // unchanged to onRemove.
        val parentNumber = model.msisdn.orEmpty()
        holder.number.text = parentNumber.formatPhoneNumber()
        // The position is read when the button is tapped, so it reflects moves made since binding.
        // It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.remove.setOnClickListener { onRemove(holder.bindingAdapterPosition, model, parentNumber) }
    }

    class ParentViewHolder(row: LinearLayout, val number: TextView, val remove: Button) : RecyclerView.ViewHolder(row)
}
