/*
 * Shows the recharge packs from the merged offers response as a list, with validity filter chips,
 * a three-step price sort toggle and pull-to-refresh. setupObservers sets up the views and asks
 * OfferViewModel to fetch merged offers. setupData observes mergedOffersLiveData, and each
 * emission goes to onRechargeOfferResponse. That method stores the packs, marks favourites, builds
 * the filter options and calls showOffers. showOffers filters the stored packs by the selected
 * validity, then either fills the adapter or shows the empty layout. It also logs an analytics
 * filter event when the fragment is resumed. When the feature is unavailable, setupObservers hides
 * the root view and returns before any setup or fetch.
 */
package net.solroza.airtelsc.ui.dashboard.offer.recharge_offers

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.databinding.FragmentRechargeOffersBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.extension.printLogWithTag
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.model.recharge_offer.uniqueIdentifier
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OfferViewModel
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.SortingTag
import net.solroza.airtelsc.utils.Utils

class RechargeOffersFragment : CoreBaseFragment<OfferViewModel, FragmentRechargeOffersBinding>() {

    // MARK: - Properties ------------------------------------------------------------------------------------

    lateinit var rechargeOffersAdapter: RechargeOffersAdapter

    /**
     * The observer is kept in a field so that the same instance is registered with
     * mergedOffersLiveData.
     */
    private val responseObserver = Observer<LiveDataModel> {
        onRechargeOfferResponse(it)
    }

    /**
     * Holds the last non-null pack list from a successful response, so changing the filter
     * re-filters it without a new fetch; while it is empty, showOffers shows the empty layout.
     */
    private var rechargePacks: ArrayList<RechargeOffersResponse.SingleRechargeOffer> = arrayListOf()

    // MARK: - Functions -------------------------------------------------------------------------------------

    override fun createBinding(): FragmentRechargeOffersBinding {
        return FragmentRechargeOffersBinding.inflate(layoutInflater, null, false)
    }

    override fun setupData() {
        viewModel.mergedOffersLiveData.observe(this, responseObserver)
    }

    override fun setupObservers() {
        // With the feature off, the adapter, listeners and fetch are skipped; later code that uses
        // rechargeOffersAdapter depends on setupRecyclerView having run.
        if (!isServiceAvailable(AppFeature.RECHARGE_OFFERS.featureKey)) {
            binding.root.visibility = View.GONE
            return
        }

        setupRecyclerView()
        setupSwipeRefresh()

        binding.filterBar.tvFilter.setTypefaceStyle(600)

        binding.filterBar.offerFilterView.setOnFilterSelectedListener {
            showOffers(it)
        }

        // Cycles the sort order: default -> low to high -> high to low -> default
        binding.filterBar.tvFilter.setOnClickListener {
            // The current sort state is kept in the view's tag as a SortingTag type; a value that
            // matches none of the three branches leaves the order and icon unchanged.
            val currentFilter = binding.filterBar.tvFilter.tag.toString().toInt()

            when (currentFilter) {
                SortingTag.DEFAULT.type -> {
                    binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
                    rechargeOffersAdapter.sortByDiscountedPriceAsc()
                    binding.filterBar.tvFilter.tag = SortingTag.LOW_HIGH.type
                }
                SortingTag.LOW_HIGH.type -> {
                    binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
                    rechargeOffersAdapter.sortByDiscountedPriceDesc()
                    binding.filterBar.tvFilter.tag = SortingTag.HIGH_LOW.type
                }
                SortingTag.HIGH_LOW.type -> {
                    binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_default)
                    // Going back to default applies the adapter's favourite ordering rather than
                    // restoring the order of the response.
                    rechargeOffersAdapter.sortByFavourite()
                    binding.filterBar.tvFilter.tag = SortingTag.DEFAULT.type
                }
            }
        }

        // The fetch starts only after the views are set up; its result arrives through the
        // observer registered in setupData.
        viewModel.fetchMergedOffers()
    }

    private fun setupRecyclerView() {
        rechargeOffersAdapter = RechargeOffersAdapter()

        binding.rvRechargeOffers.adapter = rechargeOffersAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setColorSchemeColors(
            requireContext().getColorCompat(R.color.colorPrimary),
            requireContext().getColorCompat(R.color.gray)
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshOffers()
        }
    }

    private fun onRechargeOfferResponse(
        it: LiveDataModel?
    ) {
        printLog("onRechargeOfferResponse() called: recharge pack ")

        // Every response, failed or not, stops the refresh spinner and hides the progress view.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }

        binding.progressView.visibility = View.GONE

        // An unsuccessful response returns here and leaves the current list and layouts as they
        // were.
        if (!shouldProceedToSuccess(it)) {
            return
        }

        try {
            // A response of any other type throws a ClassCastException here, which the catch below
            // turns into the empty state.
            val rechargePacks =
                (it?.response as MergedOfferResponseModel?)?.rechargePacks

            if (rechargePacks != null) {
                this.rechargePacks = rechargePacks

                if (this.rechargePacks.isNotEmpty()) {
                    // The options are "All" first, then each distinct non-empty validity text in
                    // the order the packs appear; packs with 28 days, 84 days and 28 days give
                    // All, 28 days and 84 days.
                    binding.filterBar.offerFilterView.setFilterDataList(
                        arrayListOf<String>().apply {
                            add(getString(R.string.filter_text_all))

                            val favSet = PreferenceManager.getFavRechargePacks()

                            this@RechargeOffersFragment.rechargePacks.forEach {
                                val validityText = it.validityText
                                if (!validityText.isNullOrEmpty()
                                    && validityText.isNotEmpty()
                                    && !contains(validityText)
                                ) {
                                    add(validityText)
                                }

                                val id = it.uniqueIdentifier()
                                // The favourite flag is reset on every response from the stored
                                // favourite set, matched by uniqueIdentifier.
                                it.addedToFavourite = favSet.contains(id)
                            }
                        }, getString(R.string.filter_text_all)
                    )

                    // Applies whatever validity the filter view reports as selected after its
                    // options are replaced.
                    showOffers(binding.filterBar.offerFilterView.getSelectedValidity())
                } else {
                    showEmptyData()
                }

                // Returning here means showEmptyData below runs only when rechargePacks is null.
                return
            }

            showEmptyData()
        } catch (ex: Exception) {
            ex.printStackTrace()
            showEmptyData()
        }
    }

    private fun refreshOffers() {
        // When shouldCallApi is false, a pull-to-refresh only stops the spinner and keeps the
        // current list.
        if (ApiManager.shouldCallApi()) {
            // A network type of 0 shows the connection toast and ends the refresh without
            // fetching.
            if (Utils.getNetworkType() == 0) {
                showToast(getString(R.string.connection_check_message))
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                return
            }

            // Clears the merged offers held by ApiManager before asking the view model to fetch
            // again.
            ApiManager.setMergedOffers(null)
            viewModel.fetchMergedOffers()
        } else {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun showEmptyData() {
        printLogWithTag("showEmptyData() called: Recharge Offers", TAG)
        // The adapter is emptied as well as hidden, so no stale rows remain behind the empty
        // layout.
        rechargeOffersAdapter.setOffers(arrayListOf())

        binding.offersLayout.visibility = View.GONE
        binding.layoutEmpty.root.visibility = View.VISIBLE
    }

    private fun showOffers(validity: String) {
        if (rechargePacks.isNotEmpty()) {
            // "All" is matched by its localized string, so it must equal the first option built in
            // onRechargeOfferResponse.
            val filteredRechargePacks = if (validity == getString(R.string.filter_text_all)) {
                rechargePacks
            } else {
                // A pack with a null validity is compared as an empty string, so it appears only
                // under "All"; choosing "84 days" keeps only packs whose text is exactly that.
                rechargePacks.filter { (it.validityText ?: "") == validity }
            }

            if (filteredRechargePacks.isNotEmpty()) {
                rechargeOffersAdapter.setOffers(ArrayList(filteredRechargePacks))

                binding.offersLayout.visibility = View.VISIBLE
                binding.layoutEmpty.root.visibility = View.GONE
            } else {
                showEmptyData()
            }
        } else {
            showEmptyData()
        }

        // Filters applied while the fragment is not resumed, such as during response handling
        // before resume, are not logged; onResume logs the selection instead.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            AnalyticsHelper.trackFilterEvent(
                fragmentName = OffersFragment.offersTag,
                screenName = "Recharge_Offers",
                text = validity
            )
        }
    }

    override fun onResume() {
        super.onResume()

        if (isServiceAvailable(AppFeature.RECHARGE_OFFERS.featureKey)) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Each resume logs the current selection once, skipping an empty one.
                val validity = binding.filterBar.offerFilterView.getSelectedValidity()

                if (validity.isNotEmpty()) {
                    AnalyticsHelper.trackFilterEvent(
                        fragmentName = OffersFragment.offersTag,
                        screenName = "Recharge_Offers",
                        text = validity
                    )
                }
            }
        }

        checkServiceAvailable(AppFeature.RECHARGE_OFFERS.featureKey)
    }

    // MARK: - Companion Object ------------------------------------------------------------------------------

    companion object {
        fun newInstance(): RechargeOffersFragment =
            RechargeOffersFragment()
    }
}
