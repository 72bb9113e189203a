/*
 * Binds one featured promotion card: it loads a banner and an icon from paths joined to a fixed
 * host, fills four text fields, and wires three views to one click handler. The handler, chosen by
 * button_type, either opens the subscribe screen with the pack details in a Bundle or opens the
 * item's button URL.
 */
package net.solroza.airtelsc.ui.vas.revamp.viewholder

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.solroza.airtelsc.databinding.VasHomeFeaturedBannerBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.openUrl
import net.solroza.airtelsc.model.vas.Featured
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.SubscribeVasActivity

class VasHomeFeaturedBannerVH(val binding: VasHomeFeaturedBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    private val mContext: Context by lazy { binding.root.context }

    fun bind(featured: Featured?) {
        // Paths are appended to the host prefix as they stand, with no separator added.
        val banner = "https://portal.example${featured?.banner_path}"
        val icon = "https://portal.example${featured?.icon_path}"

        // DATA caches the fetched source bytes rather than the rounded result. The placeholder
        // shows while loading and also replaces the image on error. RoundedCorners takes pixels,
        // so the banner gets a radius of 32 and the icon 16.
        Glide.with(mContext)
            .load(banner)
            .apply(RequestOptions().transform(RoundedCorners(32)))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.app_placeholder)
            .error(R.drawable.app_placeholder)
            .into(binding.bannerImage)

        Glide.with(mContext)
            .load(icon)
            .apply(RequestOptions().transform(RoundedCorners(16)))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.ic_vas_placeholder)
            .error(R.drawable.ic_vas_placeholder)
            .into(binding.iconImage)

        // Each field falls back to empty text, so a recycled holder never keeps the previous
        // item's text.
        binding.titleView.text = featured?.display_name ?: ""
        binding.headlineView.text = featured?.banner_headline ?: ""
        binding.descriptionView.text = featured?.description ?: ""
        binding.actionButton.text = featured?.button_label ?: ""

        // The banner, button and promo area all run the same handler with the item captured at
        // bind time.
        binding.bannerImage.setOnClickListener { handleClick(featured) }
        binding.actionButton.setOnClickListener { handleClick(featured) }
        binding.promoView.setOnClickListener { handleClick(featured) }
    }

    private fun handleClick(featured: Featured?) {
        // Only an exact, case-sensitive match on subscribe opens the screen. Any other value,
        // including null, goes to button_url, or to an empty string when that is null.
        if (featured?.button_type == "subscribe") {
            mContext.openActivity(SubscribeVasActivity::class.java, Bundle().apply {
                putString("vas_id", featured.vas_id)
                putString("vas_name", featured.display_name)
                putString("vas_description", featured.description)
                // This passes the raw icon_path, not the full URL built in bind.
                putString("vas_url", featured.icon_path)
            })
        } else {
            mContext.openUrl(featured?.button_url ?: "")
        }
    }

}
