/*
 * Shows the rate cutter offers as a list that can be filtered by validity and sorted by recharge
 * amount, and hides the whole view when the rate cutter feature is unavailable. setupUI wires the
 * adapter, swipe refresh, filter and sort controls, then asks the view model for merged offers.
 * setupData observes the view model's live data. Each response rebuilds the validity filter
 * choices, marks favourites and passes the items to showRateCutters. showRateCutters either fills
 * the adapter or shows the empty view, and logs the chosen filter to analytics while the fragment
 * is resumed.
 */
package net.solroza.airtelsc.ui.dashboard.offer.rate_cutter

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.databinding.FragmentRateCutterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logDebugWithTag
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.uniqueRateCutterIdentifier
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OfferViewModel
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class RateCutterFragment : CoreBaseFragment<OfferViewModel, FragmentRateCutterBinding>() {

    private lateinit var offerAdapter: RateCutterAdapter

    /**
     * Holds the rate cutters from the last successful response. It starts empty, so a filter
     * callback that comes before any response shows the empty view.
     */
    private var rateCutters: ArrayList<BundleItem> = arrayListOf()

    companion object {
        fun newInstance() = RateCutterFragment()
    }


    /**
     * Returning early here means offerAdapter is never initialized and no fetch is started.
     */
    override fun setupUI() {
        //If rate cutter is not active, hide the features
        if (!isServiceAvailable(AppFeature.RATE_CUTTER.featureKey)) {
            binding.root.visibility = View.GONE
            return
        }
        setupAdapter()
        setupSwipeRefresh()

        with(binding.filterBar)
        {
            tvFilter.setTypefaceStyle(600)

            offerFilterView.setOnFilterSelectedListener {
                showRateCutters(it)
            }

            tvFilter.setOnClickListener {
                // The sort is picked from the current label text. Each tap moves to the next
                // label: default, low to high, high to low, then default again.
                when (tvFilter.text) {
                    getString(R.string.sorting_default) -> {
                        tvFilter.setText(R.string.sorting_low_to_high)
                        tvFilter.setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
                        offerAdapter.sortByRechargeAmount()
                    }
                    getString(R.string.sorting_low_to_high) -> {
                        tvFilter.setText(R.string.sorting_high_to_low)
                        tvFilter.setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
                        offerAdapter.sortByRechargeAmountDesc()
                    }
                    getString(R.string.sorting_high_to_low) -> {
                        tvFilter.setText(R.string.sorting_default)
                        tvFilter.setStartDrawable(R.drawable.ic_offer_filter_default)
                        offerAdapter.sortByFavourite()
                    }
                }
            }
        }

        viewModel.fetchMergedOffers()
    }

    private val mergedOffersObserver = Observer<LiveDataModel> {
        onMergedOffersResponse(it)
    }

    /**
     * Processes a merged offers result: it stops the loading indicators, checks the result, then
     * rebuilds the filter choices and shows the matching items.
     */
    private fun onMergedOffersResponse(result: LiveDataModel?) {
        logDebug("VoiceOffersFragment: onMergeOfferResponse() called")

        // The indicators are cleared before the success check, so a failed result still stops the
        // spinner and loading view.
        binding.swipeRefresh.isRefreshing = false
        binding.loadingView.visibility = View.GONE

        if (!shouldProceedToSuccess(result)) {
            return
        }

        // A failed cast or any other exception here is printed and swallowed, so the previously
        // shown list stays on screen.
        try {
            (result?.response as MergedOfferResponseModel?)?.rateCutters?.let {
                rateCutters = it

                if (rateCutters.isNotEmpty()) {
                    // The filter choices are "All" followed by each distinct non-empty validity
                    // text. Texts are compared trimmed and lowercased, and the first spelling seen
                    // is kept. For example, "7 Days", " 7 days " and "30 Days" give All, 7 Days,
                    // 30 Days.
                    val filterList = arrayListOf<String>()
                    filterList.add(getString(R.string.filter_text_all))
                    val favRateCutterList = PreferenceManager.getFavRateCutters()
                    rateCutters.forEach { item ->
                        item.validityText?.let {
                            if (it.isNotEmpty() && filterList.none { filter ->
                                    filter.lowercase().trim() == it.lowercase().trim()
                                }) {
                                filterList.add(it)
                            }
                        }
                        // The favourite flag is recomputed from the stored favourites on every
                        // response, so it reflects the preferences as they are at that moment.
                        item.addedToFavourite =
                            favRateCutterList.contains(item.uniqueRateCutterIdentifier())

                    }

                    binding.filterBar.offerFilterView.setFilterDataList(
                        filterList,
                        getString(R.string.filter_text_all)
                    )

                    // After the choices are replaced with "All" as the default, the list is
                    // filtered by whatever value the filter view now reports as selected.
                    showRateCutters(binding.filterBar.offerFilterView.getSelectedValidity())
                } else {
                    showEmptyData()
                }
            } ?: run {
                showEmptyData()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes only when ApiManager.shouldCallApi2() allows it; otherwise it just stops the
     * spinner. A network type of 0 is treated as offline: the user sees a toast and no request is
     * made.
     */
    private fun onRefresh() {
        if (ApiManager.shouldCallApi2()) {
            if (Utils.getNetworkType() == 0) {
                showToast(getString(R.string.connection_check_message))
                binding.swipeRefresh.isRefreshing = false
                return
            }
            // null is passed to ApiManager.setMergedOffers before the fetch, so the request that
            // follows is not answered from the previously stored offers.
            ApiManager.setMergedOffers(null)
            viewModel.fetchMergedOffers()
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }


    private fun setupAdapter() {
        offerAdapter = RateCutterAdapter()
        binding.rateCutterList.adapter = offerAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(
            requireContext().getColorCompat(R.color.colorPrimary),
            requireContext().getColorCompat(R.color.gray)
        )
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    /**
     * Clears the adapter as well as swapping the views, so stale items are not kept behind the
     * empty view.
     */
    private fun showEmptyData() {
        logDebugWithTag("showEmptyData() called: Internet Offers", TAG)

        offerAdapter.setItems(arrayListOf())
        binding.contentView.visibility = View.GONE
        binding.emptyDataView.root.visibility = View.VISIBLE
    }

    /**
     * "All" shows the full list itself. Any other value shows a new list of the items whose
     * validity text matches it, ignoring case and surrounding spaces. A null validity text counts
     * as empty, so it never matches a non-empty choice.
     */
    private fun showRateCutters(selectedValidity: String) {
        if (rateCutters.isNotEmpty()) {
            val filteredItems = if (selectedValidity == getString(R.string.filter_text_all)) {
                rateCutters
            } else {
                ArrayList(rateCutters.filter {
                    (it.validityText ?: "").lowercase().trim() == selectedValidity.lowercase().trim()
                })
            }

            if (filteredItems.isNotEmpty()) {
                offerAdapter.setItems(filteredItems)
                binding.contentView.visibility = View.VISIBLE
                binding.emptyDataView.root.visibility = View.GONE


            } else {
                showEmptyData()
            }
        } else {
            showEmptyData()
        }

        // The filter is logged only while the fragment is resumed. Responses or filter changes
        // that arrive at other times are not logged here, and onResume logs the current filter on
        // its own.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycleScope.launch(Dispatchers.IO) {
                OffersFragment.offersTag.let {
                    AnalyticsHelper.logOfferFilter(it, "Rate_Cutters", selectedValidity)

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (isServiceAvailable(AppFeature.RATE_CUTTER.featureKey)) {
            // The current filter is logged on the IO dispatcher on each resume. Nothing is logged
            // when no validity is selected yet.
            lifecycleScope.launch(Dispatchers.IO) {
                val selectedValidity = binding.filterBar.offerFilterView.getSelectedValidity()
                if(selectedValidity.isNotEmpty())
                {
                    OffersFragment.offersTag.let {
                        AnalyticsHelper.logOfferFilter(it, "Rate_Cutters", selectedValidity)

                    }
                }

            }
        }

        //Check if rate cutter is still active
        checkServiceAvailable(AppFeature.RATE_CUTTER.featureKey)
    }

    override fun setupData() {
        // The fragment itself is the lifecycle owner, so this observer stays registered for the
        // fragment's lifecycle rather than the view's.
        viewModel.mergedOffersLiveData.observe(this, mergedOffersObserver)
    }

    /**
     * The layout is inflated with no parent and is not attached.
     */
    override fun createBinding() = FragmentRateCutterBinding.inflate(layoutInflater, null, false)

    override fun setupViews() {
        AnalyticsTracker.logViewEvent(ViewEvent.VOICE_PACK)
    }
}
