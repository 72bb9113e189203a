/*
 * Shows the daily offer pager inside a home-list row and keeps the row hidden until offers arrive.
 * The adapter reports skip and dismiss events back here. A skip rebuilds the list without that
 * page, and a dismissal clears the list and hides the row.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.daily_login_offer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.DailyOfferBinding
import net.solroza.airtelsc.extension.setVisible
import net.solroza.airtelsc.model.daily_offer.DailyOfferUiModel
import net.solroza.airtelsc.model.daily_offer.EmptyDailyOfferModel

class DailyLoginOfferVH(val binding: DailyOfferBinding) : RecyclerView.ViewHolder(binding.root) {
    private val adapter by lazy {
        DailyLoginOfferAdapter(::onSkipped, ::onDismissed)
    }

    init {
        binding.viewPagerDailyOffer.adapter = adapter
        binding.wdiLinks.attachTo(binding.viewPagerDailyOffer)

        // The row starts hidden; submitOffers shows it only once a non-empty list is submitted.
        itemView.setVisible(isVisible = false)
    }

    private fun onDismissed() {
        adapter.submitList(emptyList())
        itemView.setVisible(isVisible = false)
    }

    private fun onSkipped(position: Int) {
        val currentList = adapter.currentList
        val newList = currentList.toMutableList()

        // Out-of-range positions are ignored. Removing the last real offer swaps in an
        // EmptyDailyOfferModel and hides the page indicator, so submitOffers gets a one-item list
        // and keeps the row visible.
        if (position >= 0 && position < newList.size) {
            newList.removeAt(position)

            if (newList.isEmpty()) {
                binding.wdiLinks.visibility = View.GONE
                newList.add(EmptyDailyOfferModel())
            } else {
                binding.wdiLinks.visibility = View.VISIBLE
            }

            submitOffers(newList)
        }
    }

    fun submitOffers(offers: List<DailyOfferUiModel>?) {
        adapter.submitList(offers)
        if (offers.isNullOrEmpty()) {
            itemView.setVisible(isVisible = false)
        } else {
            if (itemView.visibility != View.VISIBLE) {
                itemView.setVisible(isVisible = true)
            }
        }
    }
}
