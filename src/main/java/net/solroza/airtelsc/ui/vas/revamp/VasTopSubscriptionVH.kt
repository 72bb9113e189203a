/*
 * Binds the top-subscriptions row of a list. When the state has items, it builds a new
 * TopSubscriptionAdapter, lays the items out in a horizontal GridLayoutManager with at most three
 * spans, and makes the row visible. With no items it hides the row. A null state leaves the views
 * untouched.
 */
package net.solroza.airtelsc.ui.vas.revamp

import adapter.TopSubscriptionAdapter
import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.VasTopSubscriptionBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.setVisible
import net.solroza.airtelsc.model.vas.TopSubscription

class VasTopSubscriptionVH(
    val binding: VasTopSubscriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val mContext: Context by lazy { binding.root.context }

    fun bindTopSubscriptions(itemState: TopSubscriptionState?) {
        itemState?.let {

            binding.tvTitle.text =
                mContext.getString(R.string.top_subscriptions)

            if (it.items.isNotEmpty()) {

                val topSubscriptionAdapter = TopSubscriptionAdapter()
                binding.rvTopSubscriptions.setHasFixedSize(true)

                // Only TopSubscription entries are kept and other element types are dropped, so
                // totalItems can be smaller than items.size.
                val topSubscriptions = (it.items as? List<*>)?.filterIsInstance<TopSubscription>()
                val totalItems = topSubscriptions?.size ?: 0

                // At most three columns in the horizontal grid
                if (totalItems > 3) {
                    // The span count is capped at three. For example, 5 items give 3 spans, while
                    // 2 items take the else branch and give 2 spans.
                    binding.rvTopSubscriptions.layoutManager = GridLayoutManager(
                        mContext,
                        3,
                        GridLayoutManager.HORIZONTAL,
                        false
                    )
                } else {
                    binding.rvTopSubscriptions.layoutManager = GridLayoutManager(
                        mContext,
                        totalItems,
                        GridLayoutManager.HORIZONTAL,
                        false
                    )
                }
                binding.rvTopSubscriptions.adapter = topSubscriptionAdapter
                topSubscriptionAdapter.setItems(topSubscriptions)

                // The holder may have been hidden by an earlier bind with no items, so it is made
                // visible again here.
                if (itemView.isVisible.not()) itemView.setVisible(true)
            } else itemView.setVisible(false)
        }
    }
}
