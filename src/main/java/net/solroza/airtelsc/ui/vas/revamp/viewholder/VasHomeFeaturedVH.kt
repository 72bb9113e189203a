/*
 * Binds the featured section row, which shows either a list of Featured items or a loading state.
 * A non-null state sets the title and either fills a fresh adapter and shows the row, or hides the
 * row when the list is empty. A null state shows loading only on the holder's first bind.
 */
package net.solroza.airtelsc.ui.vas.revamp.viewholder

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import adapter.VasHomeFeaturedAdapter
import net.solroza.airtelsc.databinding.VasHomeFeaturedBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.setVisibleState
import net.solroza.airtelsc.model.vas.Featured
import net.solroza.airtelsc.ui.vas.revamp.TopSubscriptionState

class VasHomeFeaturedVH(val binding: VasHomeFeaturedBinding) : RecyclerView.ViewHolder(binding.root) {

    private val mContext: Context by lazy { binding.root.context }

    /**
     * Kept per holder instance, so a holder that has already bound once hides the row on a later
     * null state instead of showing loading.
     */
    private var initialLoad = true

    fun bind(topSubscriptionState: TopSubscriptionState?) {
        var isBinding = false

        if (topSubscriptionState != null) {
            binding.loadingView.visibility = View.GONE
            binding.titleView.text = mContext.getString(R.string.featured)

            // A new adapter is created on every bind, so no list state carries over between binds.
            if (topSubscriptionState.items.isNotEmpty()) {
                val vasHomeFeaturedAdapter = VasHomeFeaturedAdapter()
                binding.recyclerView.adapter = vasHomeFeaturedAdapter
                binding.recyclerView.setHasFixedSize(true)

                // Elements that are not Featured are dropped, so a list holding none of them binds
                // an empty adapter while the row stays visible.
                vasHomeFeaturedAdapter.setItems((topSubscriptionState.items as? List<*>)?.filterIsInstance<Featured>())
                if (!itemView.isVisible) {
                    itemView.setVisibleState(true)
                }
            } else {
                itemView.setVisibleState(false)
            }
            isBinding = true
        }

        // No state yet: show the loading view once, afterwards hide the row
        if (!isBinding) {
            if (initialLoad) {
                initialLoad = false
                binding.loadingView.visibility = View.VISIBLE
                val vasHomeFeaturedAdapter = VasHomeFeaturedAdapter()
                binding.recyclerView.adapter = vasHomeFeaturedAdapter
                binding.recyclerView.setHasFixedSize(true)
            } else {
                itemView.setVisibleState(false)
            }
        }

    }
}
