/*
 * Shows the advertisement banners in a horizontal list placed after a View all button that opens
 * AdvertisementDetailsActivity. The button and the list are built once per holder, and each bind
 * only swaps the list's adapter.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.advertisement

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.advertisement_details.AdvertisementDetailsActivity
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.AdvertisementBinding
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements

/** The home feed's advertisement row: the banners in a horizontal list; View all opens What's new with them all. */
class AdvertisementViewHolder(val binding: AdvertisementBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Kotlin runs initializers in declaration order, so this block runs before the list's
     * initializer below and the button is added to root ahead of the list.
     */
    init {
        binding.root.addView(MaterialButton(binding.root.context).apply {
            setText(R.string.view_all)
            setOnClickListener { it.context.startActivity(Intent(it.context, AdvertisementDetailsActivity::class.java)) }
        })
    }

    private val list = RecyclerView(binding.root.context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.addView(this)
    }

    fun bind(advertisements: RobiAdvertisements?) {
        list.adapter = HomeAdvertisementBannerAdapter(advertisements?.embedded?.advertisements)
    }
}
