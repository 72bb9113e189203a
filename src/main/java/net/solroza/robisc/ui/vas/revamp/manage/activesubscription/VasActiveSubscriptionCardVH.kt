/*
 * Binds one active subscription to a card, showing its name, description and a rounded icon loaded
 * with Glide. An activation-date row and an unsubscribe label are shown only when the
 * subscription's data calls for them. A null subscription leaves every view as it was.
 */
package net.solroza.robisc.ui.vas.revamp.manage.activesubscription

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.solroza.airtelsc.databinding.VasActiveSubscriptionCardBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.model.vasactivation.CurrentSubscription

class VasActiveSubscriptionCardVH(val binding: VasActiveSubscriptionCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The context is resolved lazily from the root view, once, on first use.
     */
    val mContext: Context by lazy {
        binding.root.context
    }

    fun bindSubscription(subscription: CurrentSubscription?) {
        subscription?.let { sub ->

            binding.tvDisplayName.text = sub.displayName
            binding.tvDescription.text = sub.description

            // The icon path is appended to a fixed base address, so a null iconPath becomes the
            // text "null" in the URL.
            val imageUrl = "https://app.example" + sub.iconPath
            // The corner radius of 16 is in pixels. DATA caches the downloaded source bytes on
            // disk, and one placeholder drawable serves for both loading and failure.
            Glide.with(mContext)
                .load(imageUrl)
                .apply(RequestOptions().transform(RoundedCorners(16)))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.ic_vas_placeholder)
                .error(R.drawable.ic_vas_placeholder)
                .into(binding.imageIcon)

            // The row is hidden for both null and empty dates, so no bare "activated on" label
            // appears.
            if (sub.activationDate.isNullOrEmpty()) {
                binding.layoutActivation.visibility = View.GONE
            } else {
                binding.layoutActivation.visibility = View.VISIBLE
                binding.tvActivatedOn.text = mContext.getString(R.string.activated_on)
                // The input and output patterns are the same, so the date is parsed and rewritten
                // in the same day, full month, year layout.
                binding.tvActivationDate.text = sub.activationDate.formatDate(
                    "dd MMMM yyyy",
                    "dd MMMM yyyy"
                )
            }

            // The label is made visible only when the flag is true. False or null leave its
            // visibility untouched.
            sub.unsubscribable?.let {
                if (it) {
                    binding.tvUnsubscribe.visibility = View.VISIBLE
                    binding.tvUnsubscribe.text = mContext.getString(R.string.unsubscribe)
                }
            }
        }
    }

}
