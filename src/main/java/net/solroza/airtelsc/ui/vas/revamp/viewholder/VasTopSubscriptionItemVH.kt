/*
 * Binds one top-subscription list row: title, description, a rounded icon loaded from a path
 * joined to a fixed host, and a click on the whole row. The click opens the subscribe screen with
 * the pack's id, name, description and icon path when button_type is subscribe; otherwise it opens
 * button_url.
 */
package net.solroza.airtelsc.ui.vas.revamp.viewholder

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.solroza.airtelsc.databinding.VasTopSubscriptionItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.openUrl
import net.solroza.airtelsc.model.vas.TopSubscription
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.SubscribeVasActivity

class VasTopSubscriptionItemVH(val binding: VasTopSubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private val mContext: Context by lazy { binding.root.context }

    fun bind(topSubscription: TopSubscription?) {
        // Null fields are passed straight to the TextView, which shows empty text, so recycled
        // rows are cleared.
        binding.title.text = topSubscription?.display_name
        binding.description.text = topSubscription?.description

        val avatar = "https://portal.example${topSubscription?.icon_path}"
        // Source data is disk-cached and the rounded transform is applied on each load. The
        // placeholder also stands in when loading fails.
        Glide.with(mContext)
            .load(avatar)
            .apply(RequestOptions().transform(RoundedCorners(32)))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.ic_vas_placeholder)
            .error(R.drawable.ic_vas_placeholder)
            .into(binding.icon)

        binding.root.setOnClickListener { handleClick(topSubscription) }
    }

    private fun handleClick(topSubscription: TopSubscription?) {
        // After the equality check, Kotlin smart-casts the item to non-null, so the bundle reads
        // its fields without safe calls. Any other button_type, or a null item, opens button_url
        // or an empty string.
        if (topSubscription?.button_type == "subscribe") {
            mContext.openActivity(SubscribeVasActivity::class.java, Bundle().apply {
                putString("vas_id", topSubscription.vas_id)
                putString("vas_name", topSubscription.display_name)
                putString("vas_description", topSubscription.description)
                putString("vas_url", topSubscription.icon_path)
            })
        } else {
            mContext.openUrl(topSubscription?.button_url ?: "")
        }
    }

}
