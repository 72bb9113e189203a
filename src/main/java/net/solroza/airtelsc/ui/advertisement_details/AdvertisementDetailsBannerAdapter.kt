/*
 * Shows a list of advertisements as banner images in a RecyclerView and reports taps on them. The
 * list is fixed at construction and may be null, in which case the adapter shows no items. Each
 * holder loads its banner with Glide and sends clicks through onItemClick, using the advertisement
 * at the holder's position at tap time.
 */
package net.solroza.airtelsc.ui.advertisement_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.solroza.airtelsc.databinding.ItemAdvertisementDetailsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.advertisements.Advertisement

class AdvertisementDetailsBannerAdapter(
    private val advertisements: List<Advertisement>?,
    private val onItemClick: (Advertisement) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAdvertisementDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // When the list is null, getItemCount returns 0, so binding is not expected; this
            // guard skips it anyway.
            advertisements?.let {
                val advertisement = it[position]
                holder.bindAdvertisement(advertisement)
            }
        }
    }

    override fun getItemCount(): Int {
        return advertisements?.size ?: 0
    }

    inner class ItemViewHolder(private val binding: ItemAdvertisementDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken from the item's root view the first time a banner loads, then reused for every
         * later Glide request from this holder.
         */
        private val mContext by lazy { binding.root.context }

        init {
            // The listener is set once per holder, and the position is read when the tap happens,
            // so a recycled holder reports the item it currently shows.
            binding.root.setOnClickListener {
                advertisements?.let {
                    val position = absoluteAdapterPosition
                    // NO_POSITION is returned while the holder has no adapter position, for
                    // example during removal or before a pending layout; taps in that state are
                    // dropped.
                    if (position == RecyclerView.NO_POSITION) return@let
                    val advertisement = it[position]
                    onItemClick(advertisement)
                }
            }
        }

        fun bindAdvertisement(advertisement: Advertisement?) {
            advertisement?.let {
                // The prefix has no trailing slash, so the stored path must supply its own leading
                // separator.
                val fullPortraitImagePath = "https://portal.example${it.portraitImagePath}"
                // Caches the fetched source data on disk and shows the same placeholder both while
                // loading and on failure.
                Glide.with(mContext).load(fullPortraitImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_placeholder)
                    .error(R.drawable.app_placeholder)
                    .into(binding.bannerImage)
            }
        }
    }
}
