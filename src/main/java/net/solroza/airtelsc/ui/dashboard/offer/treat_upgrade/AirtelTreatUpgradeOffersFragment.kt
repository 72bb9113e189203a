/*
 * Shows a filterable, sortable list of treat-upgrade offers, but only when the ELITE_PACK feature
 * is available; otherwise the root view is hidden. setupUI builds the adapter, swipe refresh and
 * filter-bar listeners, then asks the view model to fetch. setupData observes the view model's
 * LiveData, and each result goes through onOffersResponse. That method stores the full list,
 * builds the validity filters and calls showTreatUpgradePacks. showTreatUpgradePacks filters the
 * list, applies the current sort again and switches between the list and the empty view. The sort
 * state lives in the tag of tvFilter, and both the click handler and the filtering path read it.
 */
package net.solroza.airtelsc.ui.dashboard.offer.treat_upgrade

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.databinding.AirtelTreatUpgradeOffersBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.elite_offers.AirtelTreatOffersResponse
import net.solroza.airtelsc.model.elite_offers.Offer
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.SortingTag
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class AirtelTreatUpgradeOffersFragment : CoreBaseFragment<AirtelTreatUpgradeOffersViewModel, AirtelTreatUpgradeOffersBinding>() {

    /**
     * If there are no arguments the flag is false, and the adapter receives it at construction.
     */
    private val shouldPurchaseThroughRechargeOnly by lazy {
        arguments?.getBoolean(KeyShouldPurchaseThroughRecharge) ?: false
    }

    /**
     * Assigned only in setupAdapter, so showEmptyData and the response path need setupUI to have
     * taken the feature-available branch first.
     */
    private lateinit var offerAdapter: AirtelTreatUpgradeOffersAdapter
    /**
     * Kept as a field so the same observer instance is registered in setupData.
     */
    private val liveDataObserver = Observer<LiveDataModel> { onOffersResponse(it) }

    /**
     * The unfiltered offers from the last successful response; each filter selection is derived
     * from this list, never from the adapter's contents.
     */
    private var offers: MutableList<Offer> = ArrayList()

    override fun createBinding(): AirtelTreatUpgradeOffersBinding {
        return AirtelTreatUpgradeOffersBinding.inflate(layoutInflater, null, false)
    }

    private fun setupAdapter() {
        offerAdapter = AirtelTreatUpgradeOffersAdapter(shouldPurchaseThroughRechargeOnly)
        binding.offersRecycler.adapter = offerAdapter
    }

    override fun setupViews() {
        AnalyticsTracker.trackEvent(event = ViewEvent.VOICE_PACK)
    }

    override fun setupUI() {
        if (isServiceAvailable(AppFeature.ELITE_PACK.featureKey)) {
            setupAdapter()
            setupSwipeRefresh()
            binding.filterBar.tvFilter.setTypefaceStyle(600)

            binding.filterBar.offerFilterView.setOnFilterSelectedListener { validityText ->
                showTreatUpgradePacks(validityText)
            }

            // Each click moves the tag through a cycle: DEFAULT to LOW_HIGH to HIGH_LOW and back
            // to DEFAULT. Each step sets the matching icon, sorts the adapter and stores the next
            // tag. toInt() throws if the tag is not numeric text, so the tag must hold a number
            // before the first click.
            binding.filterBar.tvFilter.setOnClickListener {
                when (binding.filterBar.tvFilter.tag.toString().toInt()) {
                    SortingTag.DEFAULT.type -> {
                        binding.filterBar.tvFilter.apply {
                            setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
                        }
                        offerAdapter.sortByPriceAscending()
                        binding.filterBar.tvFilter.tag = SortingTag.LOW_HIGH.type
                    }

                    SortingTag.LOW_HIGH.type -> {
                        binding.filterBar.tvFilter.apply {
                            setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
                        }
                        offerAdapter.sortByPriceDescending()
                        binding.filterBar.tvFilter.tag = SortingTag.HIGH_LOW.type
                    }

                    SortingTag.HIGH_LOW.type -> {
                        binding.filterBar.tvFilter.apply {
                            setStartDrawable(R.drawable.ic_offer_filter_default)
                        }
                        // Leaving HIGH_LOW goes back to the adapter's favourite ordering instead
                        // of re-sorting by price.
                        offerAdapter.sortByFavourite()
                        binding.filterBar.tvFilter.tag = SortingTag.DEFAULT.type
                    }
                }
            }

            // The fetch starts only on the feature-available branch; its result arrives through
            // the observer registered in setupData.
            viewModel.fetchAirtelTreatUpgradeOffers()
        } else {
            binding.root.isVisible = false
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(
            requireContext().getColorCompat(R.color.colorPrimary),
            requireContext().getColorCompat(R.color.gray)
        )
        binding.swipeRefresh.setOnRefreshListener { refreshOffers() }
    }

    override fun setupData() {
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is at
        // least started.
        viewModel.robiEliteUpgradeOffersLiveData.observe(this, liveDataObserver)
    }

    private fun showTreatUpgradePacks(validityText: String) {
        if (offers.isNotEmpty()) {
            // The "All" label keeps the whole list; any other label keeps exact matches of
            // validityText. For example, validities [7 Days, 30 Days, 7 Days] with "7 Days"
            // selected keep two offers.
            val filteredList =
                if (validityText == getString(R.string.filter_text_all)) {
                    offers
                } else {
                    val offerList = offers.filter {
                        it.validityText.toString() == validityText
                    }
                    offerList
                }

            if (filteredList.isNotEmpty()) {
                offerAdapter.setOffers(filteredList.toMutableList())
                // setOffers replaces the adapter's list, so the current price sort is applied
                // again here. With DEFAULT, a missing tag or a non-numeric tag, no sort is called
                // and the filtered order stays.
                when (binding.filterBar.tvFilter.tag?.toString()?.toIntOrNull()) {
                    SortingTag.LOW_HIGH.type -> offerAdapter.sortByPriceAscending()
                    SortingTag.HIGH_LOW.type -> offerAdapter.sortByPriceDescending()
                }
                binding.filterBar.offerFilterView.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.VISIBLE
                binding.emptyDataLayout.root.visibility = View.GONE
            } else {
                showEmptyData()
            }
        } else {
            showEmptyData()
        }

        // Log selection
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycleScope.launch(Dispatchers.Main) {
                AnalyticsHelper.logEvent(
                    OffersFragment.offersTag,
                    "Treat_Upgrade_Offer",
                    validityText
                )
            }
        }
    }

    fun onOffersResponse(response: LiveDataModel?) {
        logDebug("VoiceOffersFragment: onDataPackagesResponse() called")
        // The spinners are cleared before the success check, so they stop even when the response
        // is rejected and the method returns early.
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.isVisible = false
        if (!shouldProceedToSuccess(response)) return

        try {

            (response?.response as AirtelTreatOffersResponse?)?.embedded?.offers?.let {
                offers = it.toMutableList()
                if (offers.isNotEmpty()) {
                    // The filters start with "All", then add each non-empty validity once, in
                    // first-seen order. For example, [30 Days, 7 Days, 30 Days, null] gives [All,
                    // 30 Days, 7 Days].
                    val filterList = ArrayList<CharSequence>()
                    filterList.add(getString(R.string.filter_text_all))
                    offers.forEach { offer ->
                        val validity = offer.validityText
                        if (!validity.isNullOrEmpty() && validity.isNotEmpty() && !filterList.contains(
                                validity
                            )
                        ) {
                            filterList.add(validity)
                        }
                    }
                    binding.filterBar.offerFilterView.setFilterDataList(
                        filterList,
                        getString(R.string.filter_text_all)
                    )
                    // Reads the selection back from the view after the new filter list is set, so
                    // the displayed list follows whatever the view reports as selected.
                    showTreatUpgradePacks(binding.filterBar.offerFilterView.getSelectedValidity())
                } else {
                    showEmptyData()
                }
            } ?: showEmptyData()

        } catch (e: Exception) {
            // Any exception, such as a failed cast, is only printed; the list and visibility stay
            // as they were before this response.
            e.printStackTrace()
        }
    }

    private fun refreshOffers() {
        // When shouldCallApi refuses, the refresh spinner is stopped and nothing is fetched.
        if (ApiManager.shouldCallApi()) {
            // A network type of 0 shows the connection message and ends the refresh without
            // fetching.
            if (Utils.getNetworkType() == 0) {
                showToast(getString(R.string.connection_check_message))
                binding.swipeRefresh.isRefreshing = false
                return
            }
            // Null is passed to ApiManager.setRedeemablePacks before the offers are fetched again.
            ApiManager.setRedeemablePacks(null)
            viewModel.fetchAirtelTreatUpgradeOffers()
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    fun showEmptyData() {
        logInfo("showEmptyData() called: Internet Offers", TAG)
        // The content container becomes INVISIBLE, so it keeps its layout space, while the filter
        // bar becomes GONE.
        offerAdapter.setOffers(ArrayList())
        binding.contentContainer.visibility = View.INVISIBLE
        binding.filterBar.offerFilterView.visibility = View.GONE
        binding.emptyDataLayout.root.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // The selected filter is logged only when the view reports a non-empty value;
        // checkServiceAvailable runs afterwards either way.
        if (isServiceAvailable(AppFeature.ELITE_PACK.featureKey)) {
            // Log selection
            lifecycleScope.launch(Dispatchers.Main) {
                val filter = binding.filterBar.offerFilterView.getSelectedValidity()
                if (filter.isNotEmpty())
                    AnalyticsHelper.logEvent(
                        OffersFragment.offersTag,
                        "Treat_Upgrade_Offer",
                        filter
                    )
            }
        }

        checkServiceAvailable(AppFeature.ELITE_PACK.featureKey)
    }

    companion object {
        private const val KeyShouldPurchaseThroughRecharge: String = "KeyShouldPurchaseThroughRecharge"

        /**
         * The flag is stored in the fragment arguments, which survive recreation, so the lazy
         * field above can read it back.
         */
        @JvmStatic
        fun newInstance(shouldPurchaseThroughRecharge: Boolean): AirtelTreatUpgradeOffersFragment {
            val args = Bundle()
                .apply { putBoolean(KeyShouldPurchaseThroughRecharge, shouldPurchaseThroughRecharge) }
            return AirtelTreatUpgradeOffersFragment().apply { arguments = args }
        }
    }
}
