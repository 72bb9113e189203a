/*
 * Shows the top deal banners in a view pager with a page indicator. Selecting a deal restores the
 * slider positions stored in its key, locks the sliders and starts a price fetch. Removing a deal
 * shrinks the list, hiding the indicator at one deal and the whole section at none.
 */
package net.solroza.airtelsc.ui.smart_plan_new

import android.view.View

// ─────────────────────────────────────────────────────────────
// Top Deal banners
// ─────────────────────────────────────────────────────────────
internal fun SmartPlanNewActivity.setupTopDealSectionData() {
    val deals = SmartPlanDealStore.dealAds()
    if (deals.isNullOrEmpty()) {
        // When the list is null or empty, no adapter is built and the whole section is hidden
        // instead.
        binding.content.topDeals.root.visibility = View.GONE; return
    }

    dealAdAdapter = DealAdAdapter(
        onDealRemoved = { removedDeal ->
            deals.remove(removedDeal)
            when {
                deals.isEmpty() -> binding.content.topDeals.root.visibility = View.GONE
                // With a single deal left there is only one page, so the indicator is hidden.
                deals.size < 2 -> {
                    binding.content.topDeals.wdiLinks.visibility = View.GONE; dealAdAdapter.setDeals(
                        deals
                    )
                }

                else -> dealAdAdapter.setDeals(deals)
            }
        },
        onDealSelected = { selectedDeal ->
            // Restore the slider progress encoded in the deal key
            mappingAdapter.restoreProgress(selectedDeal.key)

            // Disable all sliders while the price is fetched
            mappingAdapter.disableSlidersExcept()
            SmartPlanLoadingHelper.showPriceLoading(this)
            fetchCurrentCombinationPrice()
        },
    )

    binding.content.topDeals.viewPagerDealAds.adapter = dealAdAdapter
    dealAdAdapter.setDeals(deals)
    binding.content.topDeals.wdiLinks.attachTo(binding.content.topDeals.viewPagerDealAds)
    // The indicator is attached first and then hidden when there is only one page.
    if (deals.size < 2) binding.content.topDeals.wdiLinks.visibility = View.GONE
}
