/*
 * Shows popular offers as banners in a horizontal list that follows a View all button, which opens
 * JustForYouDetailsActivity. The views are built once per holder, and each bind only swaps the
 * list's adapter.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.just_for_you

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.just_for_you_details.JustForYouDetailsActivity
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.JustForYouBinding
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel

/** The home feed's "just for you" row: the popular offers as banners in a horizontal list; View all opens them all. */
class JustForYouViewHolder(val binding: JustForYouBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This runs before the list's initializer, so the button comes before the list in root.
     */
    init {
        binding.root.addView(MaterialButton(binding.root.context).apply {
            setText(R.string.view_all)
            setOnClickListener { it.context.startActivity(Intent(it.context, JustForYouDetailsActivity::class.java)) }
        })
    }

    private val list = RecyclerView(binding.root.context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.addView(this)
    }

    fun bind(popularOffers: PopularOffersResponseModel?) {
        // Copies the offers into a new ArrayList for the banner adapter; a null response or null
        // offers passes null instead.
        list.adapter = HomeJustForYouBannerAdapter(popularOffers?.offers?.let { ArrayList(it) })
    }
}
