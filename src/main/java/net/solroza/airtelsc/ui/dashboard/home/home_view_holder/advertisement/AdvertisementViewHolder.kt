package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.advertisement

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.AdvertisementBinding
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements

/** The home feed's advertisement row: the banners in a horizontal list. */
class AdvertisementViewHolder(val binding: AdvertisementBinding) : RecyclerView.ViewHolder(binding.root) {
    private val list = RecyclerView(binding.root.context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.addView(this)
    }

    fun bind(advertisements: RobiAdvertisements?) {
        list.adapter = HomeAdvertisementBannerAdapter(advertisements?.embedded?.advertisements)
    }
}
