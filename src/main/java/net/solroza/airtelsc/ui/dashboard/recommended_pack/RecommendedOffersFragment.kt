/*
 * Shows recommended packs fetched through OfferViewModel, with a validity filter and a price sort
 * that cycles through three states. setupUI wires the adapter, swipe-to-refresh and filter bar,
 * then requests merged offers. setupObserver sends each LiveData result to onMergedOffersLoaded,
 * which rebuilds the recommendedPacks field and the validity options, then renders the current
 * filter. Each filter pass starts from recommendedPacks, and the adapter is given a new ArrayList
 * each time. Refresh empties stored offers and the adapter before fetching again, and filter
 * choices go to analytics on IO coroutines.
 */
package net.solroza.airtelsc.ui.dashboard.recommended_pack

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.databinding.FilterBarBinding
import net.solroza.airtelsc.databinding.FragmentRecommendedOffersBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.getRecommendedPacksAdapterModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OfferViewModel
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class RecommendedOffersFragment : CoreBaseFragment<OfferViewModel, FragmentRecommendedOffersBinding>() {

    /**
     * Full unfiltered list from the last successful response, reassigned on each load and used as
     * the source for every filter pass.
     */
    private var recommendedPacks: ArrayList<RecommendedPack> = arrayListOf()
    /**
     * Assigned in setupAdapter during setupUI; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recommendedPackAdapter: RecommendedPackOfferAdapter

    companion object {}

    override fun createBinding(): FragmentRecommendedOffersBinding {
        return FragmentRecommendedOffersBinding.inflate(layoutInflater, null, false)
    }

    override fun setupUI() {
        setupAdapter()
        setupSwipeRefresh()

        // Picking a validity re-renders from the full list instead of from what the adapter shows.
        binding.filterBar.offerFilterView.setOnFilterSelectedListener { validityText ->
            applyValidityFilter(validityText)
        }

        val filterBar = binding.filterBar
        filterBar.tvFilter.setOnClickListener { btn ->
            onFilterClicked(filterBar, this, btn)
        }

        // The result arrives through the observer registered in setupObserver, not as a return
        // value.
        viewModel.fetchMergedOffers()
    }

    // Cycles the sort order: default -> low to high -> high to low -> default.
    private fun onFilterClicked(filterBar: FilterBarBinding, fragment: RecommendedOffersFragment, view: View) {
        // The current state is read from the label text itself, so a label matching none of the
        // three strings leaves both label and order unchanged.
        val text = filterBar.tvFilter.text
        if (text == fragment.getString(R.string.sorting_default)) {
            filterBar.tvFilter.text = fragment.getString(R.string.sorting_low_to_high)
            filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
            fragment.recommendedPackAdapter.sortByPriceAscending()
        } else if (text == fragment.getString(R.string.sorting_low_to_high)) {
            filterBar.tvFilter.text = fragment.getString(R.string.sorting_high_to_low)
            filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
            fragment.recommendedPackAdapter.sortByPriceDescending()
        } else if (text == fragment.getString(R.string.sorting_high_to_low)) {
            filterBar.tvFilter.text = fragment.getString(R.string.sorting_default)
            filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_default)
            fragment.recommendedPackAdapter.sortByPriority()
        }
    }

    override fun setupObserver() {
        viewModel.mergedOffersLiveData.observe(this) { handleMergedOffers(this, it) }
    }

    private fun onSwipeRefresh(fragment: RecommendedOffersFragment) {
        fragment.refreshOffers()
    }

    private fun applyValidityFilter(validityText: String) {
        showRecommendedPacks(validityText)
    }

    private fun handleMergedOffers(fragment: RecommendedOffersFragment, liveDataModel: LiveDataModel) {
        fragment.onMergedOffersLoaded(liveDataModel)
    }

    private fun onMergedOffersLoaded(liveDataModel: LiveDataModel) {
        // Spinner and loader are hidden before the success check, so they also stop when the
        // result is not a success.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.loaderView.visibility = View.GONE

        if (!shouldProceedToSuccess(liveDataModel))
            return

        try {
            // A null response passes the cast, but a response of another type throws
            // ClassCastException; that is caught below and only printed, leaving the old list on
            // screen.
            val mergedOfferResponseModel = liveDataModel.response as MergedOfferResponseModel?
            mergedOfferResponseModel?.recommendedPacks?.let { recommendedPacksFromApi ->
                if (recommendedPacks.isNotEmpty()) {
                    recommendedPacks.clear()
                }

                // The old list object is emptied above and then replaced; the adapter holds its
                // own copy, so its rows are not affected by the clear.
                recommendedPacks = recommendedPacksFromApi.getRecommendedPacksAdapterModel()

                if (recommendedPacks.isNotEmpty()) {
                    // Options start with the "all" entry, then each distinct non-empty validity in
                    // first-seen order; packs with validities "28", "84", "28", null give ["all",
                    // "28", "84"].
                    val validityList = arrayListOf<String>()
                    validityList.add(getString(R.string.filter_text_all))

                    recommendedPacks.forEach { pack ->
                        val validity = pack.validity
                        // Packs with null or empty validity get no option of their own and show
                        // only under "all".
                        if (!validity.isNullOrEmpty() && !validityList.contains(validity)) {
                            validityList.add(validity)
                        }
                    }

                    binding.filterBar.offerFilterView.setFilterDataList(validityList, getString(R.string.filter_text_all))
                    // Re-applies whatever validity the filter view reports as selected once the
                    // new options are set.
                    showRecommendedPacks(binding.filterBar.offerFilterView.getSelectedValidity())
                } else {
                    showEmptyData()
                }
            } ?: showEmptyData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshOffers() {
        // When shouldCallApi2 returns false, only the spinner is stopped and nothing is fetched.
        if (ApiManager.shouldCallApi2()) {
            // A network type of 0 ends the refresh with a toast and no fetch.
            if (Utils.getNetworkType() == 0) {
                showToast(getString(R.string.connection_check_message))
                binding.swipeRefreshLayout.isRefreshing = false
                return
            }
            // Stored merged offers are set to null and the list emptied before the fetch; the
            // observer then fills it from the new result.
            ApiManager.setMergedOffers(null)
            recommendedPackAdapter.setData(ArrayList())
            viewModel.fetchMergedOffers()
        } else
            binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun setupAdapter() {
        recommendedPackAdapter = RecommendedPackOfferAdapter()
        binding.rvRecommendedPacks.adapter = recommendedPackAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setColorSchemeColors(requireContext().getColorCompat(R.color.red), requireContext().getColorCompat(R.color.purple))
        binding.swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh(this) }
    }

    private fun showEmptyData() {
        logDebug(
            message = "showEmptyData() called: Super Deal Offers",
            tag = TAG
        )

        // Clearing the adapter keeps hidden rows from reappearing when the content layout is shown
        // again.
        recommendedPackAdapter.setData(ArrayList())
        binding.contentLayout.visibility = View.GONE
        binding.emptyView.root.visibility = View.VISIBLE
    }

    private fun showRecommendedPacks(validityText: String) {
        if (recommendedPacks.isNotEmpty()) {
            // Matching is exact string equality against the localized "all" text; otherwise only
            // packs whose validity equals the text are kept, with null treated as empty.
            val filteredList = if (validityText == getString(R.string.filter_text_all)) {
                recommendedPacks
            } else {
                ArrayList(recommendedPacks.filter { pack ->
                    val packValidity = pack.validity.orEmpty()
                    packValidity == validityText
                })
            }

            if (filteredList.isNotEmpty()) {
                // A fresh ArrayList is passed even for "all", so the adapter's sorting never
                // reorders recommendedPacks.
                recommendedPackAdapter.setData(ArrayList(filteredList))
                binding.contentLayout.visibility = View.VISIBLE
                binding.emptyView.root.visibility = View.GONE
            } else {
                showEmptyData()
            }
        } else {
            showEmptyData()
        }

        // Renders that happen before the fragment is resumed are not logged here; onResume logs
        // the current selection instead.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycleScope.launch(Dispatchers.IO) {
                AnalyticsHelper.logFilterSelection(OffersFragment.offersTag, "Recommended_Packs", validityText)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On each resume the view event is logged and, if a validity is selected, that selection
        // as well.
        lifecycleScope.launch(Dispatchers.IO) {
            AnalyticsTracker.logViewEvent(ViewEvent.SUPER_DEALS_PACK)
            val validity = binding.filterBar.offerFilterView.getSelectedValidity()
            if (validity.isNotEmpty()) {
                AnalyticsHelper.logFilterSelection(OffersFragment.offersTag, "Recommended_Packs", validity)
            }
        }
    }

}
