/*
 * Binds a fixed list of past VAS subscriptions to RecyclerView rows, one
 * ItemPastSubscriptionBinding per row. onCreateViewHolder inflates a row and onBindViewHolder
 * hands the item at that position to the holder's bind. bind loads the icon, sets the name and
 * description, and wires the subscribe button. Tapping that button opens SubscribeVasActivity with
 * the item's id, name, description and icon path as extras.
 */
package net.solroza.airtelsc.ui.vas.revamp.manage.pastsubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.solroza.airtelsc.databinding.ItemPastSubscriptionBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.startActivityWithExtras
import net.solroza.airtelsc.model.vasactivation.PastSubscription
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.SubscribeVasActivity

class PastSubscriptionsAdapter(private val subscriptions: List<PastSubscription>) :
    RecyclerView.Adapter<PastSubscriptionsAdapter.PastSubscriptionsItemViewHolder>() {

    inner class PastSubscriptionsItemViewHolder(
        private val binding: ItemPastSubscriptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved from the row's root view on first use; bind uses it for Glide and openSubscribe
         * uses it to start the activity.
         */
        private val mContext by lazy {
            binding.root.context
        }

        /**
         * A null item skips all binding, so the row keeps whatever its views already held.
         */
        fun bind(subscription: PastSubscription?) {
            subscription?.let {
                binding.apply {

                    val vasUrl = "https://selfcare.example" + subscription.iconPath
                    // Caches both the original and the rounded image on disk and rounds the
                    // corners with a 32 px radius. The placeholder shows while the icon loads and
                    // also replaces it on failure.
                    Glide.with(mContext)
                        .load(vasUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(
                            RequestOptions()
                                .transform(RoundedCorners(32))
                        )
                        .placeholder(R.drawable.ic_vas_placeholder)
                        .error(R.drawable.ic_vas_placeholder)
                        .into(ivVasIcon)

                    tvVasName.text = it.displayName
                    tvVasDescription.text = it.description

                    binding.btnSubscribe.setOnClickListener {
                        openSubscribe(subscription)
                    }
                }
            }
        }

        /**
         * Passes the raw iconPath under vas_url, not the full URL built in bind.
         */
        fun openSubscribe(subscription: PastSubscription) {
            mContext.startActivityWithExtras(
                SubscribeVasActivity::class.java,
                bundleOf(
                    "vas_id" to subscription.vasId,
                    "vas_name" to subscription.displayName,
                    "vas_description" to subscription.description,
                    "vas_url" to subscription.iconPath
                )
            )
        }
    }

    override fun onBindViewHolder(holder: PastSubscriptionsItemViewHolder, position: Int) {
        holder.bind(subscriptions[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PastSubscriptionsItemViewHolder {
        val view = ItemPastSubscriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PastSubscriptionsItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return subscriptions.size
    }
}
