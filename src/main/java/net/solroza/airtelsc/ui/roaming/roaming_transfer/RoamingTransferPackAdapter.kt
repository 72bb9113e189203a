/*
 * Binds transferable packs to two-line system rows and diffs each submitted list through Diff. The
 * click listener is stored apart from the rows and read only when a row is tapped. Setting it
 * after binding still takes effect, and taps do nothing while it is unset.
 */
package net.solroza.airtelsc.ui.roaming.roaming_transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The transferable roaming packs: taka amount and dollar charge per row; a tap hands the pack on. */
class RoamingTransferPackAdapter :
    ListAdapter<RoamingTransferPack, RoamingTransferPackAdapter.PackViewHolder>(Diff) {

    private var onPackClick: ((RoamingTransferPack) -> Unit)? = null

    fun setOnPackClickListener(listener: (RoamingTransferPack) -> Unit) {
        onPackClick = listener
    }

    class PackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amount: TextView = view.findViewById(android.R.id.text1)
        val charge: TextView = view.findViewById(android.R.id.text2)
    }

    private object Diff : DiffUtil.ItemCallback<RoamingTransferPack>() {
        /**
         * Rows match by id, so two packs whose ids are both null also count as the same row.
         * Content is compared by data-class equality over id, amount and charge.
         */
        override fun areItemsTheSame(oldItem: RoamingTransferPack, newItem: RoamingTransferPack) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RoamingTransferPack, newItem: RoamingTransferPack) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PackViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        val pack = getItem(position)
        // A null amount or charge still shows its currency sign, for example "৳ ".
        holder.amount.text = "৳ ${pack.amount.orEmpty()}"
        holder.charge.text = "$ ${pack.charge.orEmpty()}"
        holder.itemView.setOnClickListener { onPackClick?.invoke(pack) }
    }
}
