/*
 * Shows one combined, filterable list of "super deal" packs built from the five pack categories of
 * the merged offers response. setupUI checks that the feature is available, wires the adapter,
 * pull-to-refresh, validity filter and three-state price sort, and then requests the merged
 * offers. The observer registered in setupData rebuilds superDealItems from unexpired packs, marks
 * favourites from saved preferences, fills the validity filter and calls showSuperDealPacks.
 * superDealItems always holds the full unfiltered list; the adapter receives a fresh filtered
 * ArrayList, or an empty one. onResume logs view and filter analytics and rechecks feature
 * availability after a short delay.
 */
package net.solroza.airtelsc.ui.dashboard.offer.super_deals

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.databinding.FragmentSuperDealsOffersBinding
import net.solroza.airtelsc.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.logWithTag
import net.solroza.airtelsc.extension.remainingTime
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.bundle_model.uniqueIdentifier
import net.solroza.airtelsc.model.data_pack.uniqueIdentifier
import net.solroza.airtelsc.model.recharge_offer.uniqueIdentifier
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OfferViewModel
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.SortingTag
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import java.util.concurrent.TimeUnit

/**
 * Fragment backed by the shared OfferViewModel; its layout holds a filter bar, a swipe-refresh
 * content area with a progress bar, and an empty-state layout.
 */
class SuperDealsOffersFragment : CoreBaseFragment<OfferViewModel, FragmentSuperDealsOffersBinding>() {

    /**
     * Assigned in setupRecyclerView, which setupUI reaches only when the super deal feature is
     * available.
     */
    private lateinit var superDealPackAdapter: SuperDealsPackAdapter
    /**
     * Every unexpired pack from all categories, rebuilt on each successful response; both the
     * validity filter and the analytics read from here.
     */
    private var superDealItems = ArrayList<SuperDealItem>()

    override fun createBinding(): FragmentSuperDealsOffersBinding =
        FragmentSuperDealsOffersBinding.inflate(layoutInflater, null, false)

    override fun setupUI() {
        // With the feature switched off the whole view is hidden and nothing is wired or fetched.
        if (!isServiceAvailable(AppFeature.SUPER_DEAL.featureKey)) {
            binding.root.visibility = View.GONE
            return
        }

        setupRecyclerView()
        setupSwipeRefresh()

        binding.layoutFilter.tvFilter.setTypefaceStyle(600)

        // A validity choice re-filters the stored superDealItems without a new request.
        binding.layoutFilter.offerFilterView.setOnFilterSelectedListener { validityText ->
            showSuperDealPacks(validityText)
        }

        // The tag holds the current sort state, read back through toString().toInt(), and each
        // click moves one step through a cycle: DEFAULT gives ascending price and stores LOW_HIGH,
        // the next click gives descending and stores HIGH_LOW, and the third restores favourite
        // order and stores DEFAULT.
        binding.layoutFilter.tvFilter.setOnClickListener { view ->
            val filterBar = binding.layoutFilter

            if (view.tag.toString().toInt() == SortingTag.DEFAULT.type) {
                filterBar.tvFilter.setStartDrawable(drawable = R.drawable.ic_offer_filter_low_to_high)
                superDealPackAdapter.sortByPriceAscending()
                filterBar.tvFilter.tag = SortingTag.LOW_HIGH.type
            } else if (view.tag.toString().toInt() == SortingTag.LOW_HIGH.type) {
                filterBar.tvFilter.setStartDrawable(drawable = R.drawable.ic_offer_filter_high_to_low)
                superDealPackAdapter.sortByPriceDescending()
                filterBar.tvFilter.tag = SortingTag.HIGH_LOW.type
            } else if (view.tag.toString().toInt() == SortingTag.HIGH_LOW.type) {
                filterBar.tvFilter.setStartDrawable(drawable = R.drawable.ic_offer_filter_default)
                superDealPackAdapter.sortByFavourite()
                filterBar.tvFilter.tag = SortingTag.DEFAULT.type
            }
        }

        // Results do not come back here; they arrive through mergedOffersObserver.
        viewModel.fetchMergedOffers()
    }

    override fun setupData() {
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is at
        // least started.
        viewModel.mergedOffersLiveData.observe(this, mergedOffersObserver)
    }

    /**
     * Kept as a field so that the same Observer instance is registered.
     */
    private val mergedOffersObserver = Observer<LiveDataModel> { model ->
        onMergedOffersChanged(model)
    }

    private fun onMergedOffersChanged(model: LiveDataModel?) {
        "onDataPackagesResponse() called".logMessage()
        // Both loading indicators are cleared before the success check, so they stop on failed
        // responses too.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE

        // On a failed response, superDealItems and the current views are left exactly as they
        // were.
        if (!shouldProceedToSuccess(model)) {
            return
        }

        try {
            // A response of another type throws here, and the catch at the end only prints the
            // stack trace.
            val mergedOfferResponseModel = model?.response as MergedOfferResponseModel?

            if (mergedOfferResponseModel != null) {

                // Each category keeps only packs whose expireAt is non-null and still at least a
                // minute away; a missing category list stays null and adds nothing.
                val dataPackages = mergedOfferResponseModel.dataPackages?.let { packages ->
                    ArrayList(packages.filter { it.expireAt?.isNotExpired() == true })
                }

                val voicePacks = mergedOfferResponseModel.voicePacks?.let { packages ->
                    ArrayList(packages.filter { it.expireAt?.isNotExpired() == true })
                }

                val bundlePacks = mergedOfferResponseModel.bundlePacks?.let { packages ->
                    ArrayList(packages.filter { it.expireAt?.isNotExpired() == true })
                }

                val entertainmentPacks = mergedOfferResponseModel.entertainmentPacks?.let { packages ->
                    ArrayList(packages.filter { it.expireAt?.isNotExpired() == true })
                }

                val rechargePacks = mergedOfferResponseModel.rechargePacks?.let { packages ->
                    ArrayList(packages.filter { it.expireAt?.isNotExpired() == true })
                }

                // Cleared so that a refreshed response replaces the previous items instead of
                // appending to them.
                if (superDealItems.isNotEmpty()) {
                    superDealItems.clear()
                }

                // Each category marks favourites against its own saved set by uniqueIdentifier and
                // turns a null validityText into an empty string; the price comes from tariff for
                // internet and entertainment packs and from price for voice and bundle packs.
                dataPackages?.let {
                    it.forEach {
                        it.addedToFavourite =
                            PreferenceManager.getFavInternetPacks().contains(it.uniqueIdentifier())

                        superDealItems.add(
                            SuperDealItem(
                                packType = SuperDealPackType.INTERNET,
                                validityText = it.validityText ?: "",
                                pack = it,
                                price = it.tariff
                            )
                        )
                    }
                }

                voicePacks?.let {
                    it.forEach {
                        it.addedToFavourite =
                            PreferenceManager.getFavMinutePacks().contains(it.uniqueIdentifier())

                        superDealItems.add(
                            SuperDealItem(
                                packType = SuperDealPackType.VOICE,
                                validityText = it.validityText ?: "",
                                pack = it,
                                price = it.price
                            )
                        )
                    }
                }

                bundlePacks?.let {
                    it.forEach {
                        it.addedToFavourite =
                            PreferenceManager.getFavBundlePacks().contains(it.uniqueIdentifier())

                        superDealItems.add(
                            SuperDealItem(
                                packType = SuperDealPackType.BUNDLE,
                                validityText = it.validityText ?: "",
                                pack = it,
                                price = it.price
                            )
                        )
                    }
                }

                entertainmentPacks?.let {
                    it.forEach {
                        it.addedToFavourite =
                            PreferenceManager.getFavEntertainmentPacks().contains(it.uniqueIdentifier())

                        superDealItems.add(
                            SuperDealItem(
                                packType = SuperDealPackType.ENTERTAINMENT,
                                validityText = it.validityText ?: "",
                                pack = it,
                                price = it.tariff
                            )
                        )
                    }
                }

                rechargePacks?.let {
                    it.forEach {
                        it.addedToFavourite =
                            PreferenceManager.getFavRechargePacks().contains(it.uniqueIdentifier())

                        // Recharge packs use discountedPrice, converted to a String through the
                        // template.
                        superDealItems.add(
                            SuperDealItem(
                                packType = SuperDealPackType.RECHARGE,
                                validityText = it.validityText ?: "",
                                pack = it,
                                price = "${it.discountedPrice}"
                            )
                        )
                    }
                }

                if (superDealItems.isNotEmpty()) {

                    // Filter options are "All" first, then each distinct non-empty validityText in
                    // the order found; items with "7 Days", "30 Days", "7 Days" and "" give All, 7
                    // Days, 30 Days, and the blank item shows only under All.
                    val validitySet = mutableListOf<CharSequence>()
                    validitySet.add(getString(R.string.filter_text_all))

                    superDealItems.forEach { dp ->
                        if (!dp.validityText.isNullOrEmpty() && !validitySet.contains(
                                dp.validityText
                            )
                        ) {
                            validitySet.add(dp.validityText)
                        }
                    }
                    // After the options are replaced, the list is filtered again by whatever
                    // validity the filter view now reports as selected.
                    binding.layoutFilter.offerFilterView.setFilterDataList(
                        validitySet,
                        getString(R.string.filter_text_all)
                    )

                    /* Filter data packages using selected validity */
                    showSuperDealPacks(binding.layoutFilter.offerFilterView.getSelectedValidity())
                } else {
                    showEmptyState()
                }

            } else {
                showEmptyState()
            }
        } catch (e: Exception) {
            // A failure leaves the indicators stopped and the visible list unchanged.
            e.printStackTrace()
        }
    }

    /**
     * When shouldCallApi2 is false, or there is no network (type 0), the refresh spinner stops and
     * the current data stays. Otherwise the cached merged offers are cleared, the list is emptied
     * and a new fetch is made, which the observer then fills.
     */
    private fun refreshOffers() {
        if (ApiManager.shouldCallApi2()) {
            if (Utils.getNetworkType() == 0) {
                showToast(getString(R.string.connection_check_message))
                binding.swipeRefreshLayout.isRefreshing = false
                return
            }
            ApiManager.setMergedOffers(null)
            superDealPackAdapter.setDeals(ArrayList())
            viewModel.fetchMergedOffers()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupRecyclerView() {
        superDealPackAdapter = SuperDealsPackAdapter()
        binding.recyclerView.adapter = superDealPackAdapter
    }

    private fun setupSwipeRefresh() {
        // Colours of the pull-to-refresh spinner.
        binding.swipeRefreshLayout.setColorSchemeColors(
            requireContext().getColorCompat(R.color.red),
            requireContext().getColorCompat(R.color.purple)
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshOffers()
        }
    }

    /**
     * Empties only the adapter and not superDealItems, so a later filter choice can still show
     * stored items. The filter bar is hidden along with the content.
     */
    private fun showEmptyState() {
        logWithTag("showEmptyData() called: Super Deal Offers", TAG)
        superDealPackAdapter.setDeals(ArrayList())
        binding.layoutFilter.root.visibility = View.GONE
        binding.layoutContent.visibility = View.GONE
        binding.layoutEmpty.root.visibility = View.VISIBLE
    }

    /**
     * "All" passes the whole list, and any other value needs an exact validityText match. With two
     * "7 Days" items and one "30 Days" item, choosing "30 Days" shows one item, and a value that
     * matches nothing shows the empty state.
     */
    private fun showSuperDealPacks(validityText: String) {
        if (superDealItems.isNotEmpty()) {

            val filteredItems = if (validityText == getString(R.string.filter_text_all)) {
                superDealItems
            } else {
                ArrayList(superDealItems.filter { item ->
                    (item.validityText ?: "") == validityText
                })
            }

            if (filteredItems.isNotEmpty()) {
                superDealPackAdapter.setDeals(ArrayList(filteredItems))
                binding.layoutFilter.root.visibility = View.VISIBLE
                binding.layoutContent.visibility = View.VISIBLE
                binding.layoutEmpty.root.visibility = View.GONE
            } else {
                showEmptyState()
            }
        } else {
            showEmptyState()
        }

        /* Update Analytics Values */
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Logged only while resumed, so filtering that runs as data arrives before resume is
            // not logged here; onResume logs the current selection itself.
            lifecycleScope.launch(Dispatchers.Main) {
                AnalyticsHelper.logFilterSelection(
                    OffersFragment.offersTag,
                    "Super_Deals",
                    validityText
                )
            }
        }
    }

    // Whether the given expiry time still lies in the future (checked to the minute)
    private fun String.isNotExpired(): Boolean =
        remainingTime(timeUnit = TimeUnit.MINUTES) > 0L

    /**
     * Each resume logs the view event, plus the selected validity when one is reported, and then
     * queues a delayed availability check.
     */
    override fun onResume() {
        super.onResume()

        if (isServiceAvailable(AppFeature.SUPER_DEAL.featureKey)) {
            lifecycleScope.launch(Dispatchers.Main) {

                /* Update Analytics Values */
                AnalyticsTracker.logViewEvent(ViewEvent.SUPER_DEALS_PACK)

                // An empty selection skips the filter analytics.
                val validityText = binding.layoutFilter.offerFilterView.getSelectedValidity()

                if (validityText.isNotEmpty()) {

                    /* Update Analytics Values */
                    AnalyticsHelper.logFilterSelection(
                        OffersFragment.offersTag, "Super_Deals", validityText
                    )
                }
            }
        }

        lifecycleScope.launch {
            // The check waits 300 ms and runs only if the fragment is still resumed;
            // lifecycleScope cancels it if the fragment is destroyed first.
            delay(300L)

            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                checkServiceAvailable(AppFeature.SUPER_DEAL.featureKey)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments.
         */
        fun newInstance() = SuperDealsOffersFragment()
    }
}
