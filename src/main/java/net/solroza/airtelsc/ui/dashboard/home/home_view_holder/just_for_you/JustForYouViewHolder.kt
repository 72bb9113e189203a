package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.just_for_you

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.JustForYouBinding
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel

/** The home feed's "just for you" row: the popular offers as banners in a horizontal list. */
class JustForYouViewHolder(val binding: JustForYouBinding) : RecyclerView.ViewHolder(binding.root) {
    private val list = RecyclerView(binding.root.context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.addView(this)
    }

    fun bind(popularOffers: PopularOffersResponseModel?) {
        list.adapter = HomeJustForYouBannerAdapter(popularOffers?.offers?.let { ArrayList(it) })
    }
}
