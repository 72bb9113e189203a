/*
 * Shows a fixed list of Vases records in a RecyclerView, one row per entry, with each row's text
 * set from the entry at its position and the list size as the item count.
 */
package net.solroza.airtelsc.ui.account.view_holder.services

import net.solroza.airtelsc.databinding.ItemVasBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.extension.DebugLogger
import net.solroza.airtelsc.model.vasdetails.Vases

class VasItemAdapter(private val vases: List<Vases>) :
    RecyclerView.Adapter<VasItemAdapter.VasItemViewHolder>() {

    inner class VasItemViewHolder(val binding: ItemVasBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context by lazy { binding.root.context }

        fun bind(data: Vases) {
            // Logs each record's string form under the VAS_DATA tag on every bind, including
            // rebinds of recycled rows.
            DebugLogger.log(data.toString(), "VAS_DATA")
            binding.tvServiceName.text = data.serviceName
            // INVISIBLE rather than GONE hides the extra info view but keeps its space in the row.
            binding.extraInfoView.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VasItemViewHolder {
        val binding = ItemVasBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VasItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VasItemViewHolder, position: Int) {
        holder.bind(vases[position])
    }

    override fun getItemCount(): Int {
        return vases.size
    }

}
