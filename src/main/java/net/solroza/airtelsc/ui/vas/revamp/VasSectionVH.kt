/*
 * On every bind, sets the title, then a new layout manager and a new adapter chosen by the section
 * type: horizontal for trending, vertical for the rest. Each branch keeps only the items of the
 * class it expects, so any other objects in a section's items are left out. The private
 * ItemsAdapter turns a list, a holder factory and a bind lambda into an adapter for the exclusive
 * bundle and active subscription branches.
 */
package net.solroza.airtelsc.ui.vas.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.VasActiveSubscriptionCardBinding
import net.solroza.airtelsc.databinding.VasExclusiveBundleItemBinding
import net.solroza.airtelsc.databinding.VasSectionBinding
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.vas.App
import net.solroza.airtelsc.model.vasactivation.CurrentSubscription
import net.solroza.airtelsc.model.vasactivation.PastSubscription
import net.solroza.airtelsc.ui.vas.revamp.exclusivebundle.VasExclusiveBundleItemViewHolder
import net.solroza.airtelsc.ui.vas.revamp.manage.pastsubscription.PastSubscriptionsAdapter
import net.solroza.airtelsc.ui.vas.revamp.unsubscribe.VasUnsubscribeActivity
import net.solroza.airtelsc.ui.vas.trending.TrendingAdapter
import net.solroza.airtelsc.ui.vas.trending.VasViewMoreActivity
import net.solroza.robisc.ui.vas.revamp.manage.activesubscription.VasActiveSubscriptionCardVH

/**
 * A titled list section of VasManageAdapter for the section types with no holder of their own:
 * trending apps (across, with "view more"), exclusive bundles, active and past subscriptions.
 */
class VasSectionVH(val binding: VasSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: TopSubscriptionState) {
        val context = binding.root.context
        binding.titleView.text = section.title
        // View more shows only for trending. Its listener is set only in the trending branch, and
        // a hidden view takes no taps.
        binding.tvViewMore.isVisible = section.type == VasServiceType.TRENDING
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            if (section.type == VasServiceType.TRENDING) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            false
        )
        // Every type other than trending, exclusive bundles and active subscriptions gets the past
        // subscription list, which holds only its PastSubscription items.
        binding.recyclerView.adapter = when (section.type) {
            VasServiceType.TRENDING -> {
                val apps = section.items.filterIsInstance<App>()
                // The trending apps are copied into an ArrayList so bundleOf can store them next
                // to the title.
                binding.tvViewMore.setOnClickListener {
                    context.launchActivity(
                        VasViewMoreActivity::class.java,
                        bundleOf(VasViewMoreActivity.TITLE to section.title, VasViewMoreActivity.APP_LIST to ArrayList(apps))
                    )
                }
                TrendingAdapter(apps)
            }
            VasServiceType.EXCLUSIVE_BUNDLES -> ItemsAdapter(
                section.items.filterIsInstance<DataPackage>(),
                { VasExclusiveBundleItemViewHolder(VasExclusiveBundleItemBinding.inflate(LayoutInflater.from(it.context), it, false)) }
            ) { holder, item -> holder.bind(item) }
            // Each active subscription card also gets an unsubscribe tap. It opens
            // VasUnsubscribeActivity with that subscription under "active_subscription", the same
            // key name VasUnsubscribeConfirmFragment reads from its arguments.
            VasServiceType.ACTIVE_SUBSCRIPTIONS -> ItemsAdapter(
                section.items.filterIsInstance<CurrentSubscription>(),
                { VasActiveSubscriptionCardVH(VasActiveSubscriptionCardBinding.inflate(LayoutInflater.from(it.context), it, false)) }
            ) { holder, item ->
                holder.bindSubscription(item)
                // Set on every bind, so a recycled card opens the subscription it now shows.
                holder.binding.tvUnsubscribe.setOnClickListener {
                    context.launchActivity(VasUnsubscribeActivity::class.java, bundleOf("active_subscription" to item))
                }
            }
            else -> PastSubscriptionsAdapter(section.items.filterIsInstance<PastSubscription>())
        }
    }

    /**
     * Holds the list as given, with a single view type and no way to update it. A change to the
     * section means a new adapter from the next bind.
     */
    private class ItemsAdapter<T, VH : RecyclerView.ViewHolder>(
        private val items: List<T>,
        private val create: (ViewGroup) -> VH,
        private val bindItem: (VH, T) -> Unit
    ) : RecyclerView.Adapter<VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = create(parent)
        override fun onBindViewHolder(holder: VH, position: Int) = bindItem(holder, items[position])
        override fun getItemCount() = items.size
    }
}
