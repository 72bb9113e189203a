/*
 * Shows partner offers in a horizontal RecyclerView that the holder creates once and appends to
 * the row's root. Each bind installs a new adapter over the given list.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.elite_discount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.EliteDiscountBinding
import net.solroza.airtelsc.databinding.ItemEliteDiscountBinding
import net.solroza.airtelsc.model.partner_offers.PartnerOffer

/** The home feed's partner (elite discount) offers in a horizontal list; a tap goes to [onOfferClick]. */
class EliteDiscountViewHolder(
    val binding: EliteDiscountBinding,
    private val onOfferClick: (partnerOffer: PartnerOffer) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is built in a property initializer, so the list is added to root once per holder, after
     * any views the layout already has.
     */
    private val list = RecyclerView(binding.root.context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.addView(this)
    }

    /**
     * The adapter reads partnerOffers directly, so the list must not change without a new bind.
     * Every item holder is handed the same onOfferClick.
     */
    fun bind(partnerOffers: List<PartnerOffer>) {
        list.adapter = object : RecyclerView.Adapter<HomeEliteDiscountItemViewHolder>() {
            override fun getItemCount() = partnerOffers.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HomeEliteDiscountItemViewHolder(
                ItemEliteDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false), onOfferClick
            )
            override fun onBindViewHolder(holder: HomeEliteDiscountItemViewHolder, position: Int) =
                holder.bindOffer(partnerOffers[position])
        }
    }
}
