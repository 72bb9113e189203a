/*
 * setDeals copies the list and redraws every banner. Each bound row captures its own Ad, so both
 * callbacks receive the deal that row shows. Removing a banner is left to the caller, who must
 * call setDeals again.
 */
package net.solroza.airtelsc.ui.smart_plan_new

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemDealAdBinding
import net.solroza.airtelsc.model.smart_plan_new.Ad

/**
 * The EasyPlan screen's top deal banners (one page each): tapping a banner selects its deal,
 * the close icon removes it.
 */
class DealAdAdapter(
    private val onDealRemoved: (Ad) -> Unit,
    private val onDealSelected: (Ad) -> Unit,
) : RecyclerView.Adapter<DealAdAdapter.DealViewHolder>() {

    private var deals: List<Ad> = emptyList()

    class DealViewHolder(val binding: ItemDealAdBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setDeals(list: List<Ad>) {
        // The copy stops later edits to the caller's list from changing the item count behind
        // RecyclerView's back.
        deals = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DealViewHolder(ItemDealAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val deal = deals[position]
        holder.binding.tvDealMessage.text = deal.message
        holder.binding.root.setOnClickListener { onDealSelected(deal) }
        holder.binding.ivDealClose.setOnClickListener { onDealRemoved(deal) }
    }

    override fun getItemCount() = deals.size
}
