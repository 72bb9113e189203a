/*
 * Shows a list of voice (minute) packs that can be filtered by validity and sorted by price.
 * setupUI wires the list, swipe refresh, filter and sort toggle, then asks the view model for
 * merged offers. setupData observes that LiveData, and onPackagesResponse stores the voice packs
 * in bundleItems, builds the validity filter options, marks favourites and hands the filtered list
 * to the adapter through showVoicePackages. Swipe refresh clears ApiManager.mergedOffers before
 * fetching again, and analytics events go out on the IO dispatcher on resume and on filter changes
 * while resumed.
 */
package net.solroza.airtelsc.ui.dashboard.offer.voice

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.databinding.VoiceFragmentBinding
import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.analytics.AnalyticsTracker
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.uniqueIdentifier
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OfferViewModel
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.jhotpot_loan.EmergencyLoanActivity
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.SortingTag
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class VoiceFragment : CoreBaseFragment<OfferViewModel, VoiceFragmentBinding>() {

    companion object {
        /**
         * Stores the flag in the arguments bundle under the same key that
         * shouldPurchaseThroughRechargeOnly reads, so the value is restored with the fragment's
         * arguments.
         */
        fun newInstance(
            shouldPurchaseThroughRecharge: Boolean = false,
        ): VoiceFragment {

            val fragment = VoiceFragment()
            val bundle = Bundle()
            bundle.putBoolean("KeyShouldPurchaseThroughRecharge", shouldPurchaseThroughRecharge)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Assigned in setupRecyclerView, which setupUI calls only when the voice pack feature is
     * available.
     */
    private lateinit var offersAdapter: MinutePacksAdapter

    /**
     * Read once on first use; missing arguments or a missing key give false.
     */
    private val shouldPurchaseThroughRechargeOnly by lazy {
        arguments?.getBoolean("KeyShouldPurchaseThroughRecharge") ?: false
    }

    /**
     * Kept as a field so the same observer instance is registered with the LiveData.
     */
    private val mergedOffersObserver = Observer<LiveDataModel> { dataModel ->
        onPackagesResponse(dataModel)
    }

    /**
     * Unfiltered packs from the last successful response; showVoicePackages filters this list
     * locally, so changing the validity filter does not fetch again.
     */
    private var bundleItems: List<BundleItem> = listOf()

    override fun createBinding() = VoiceFragmentBinding.inflate(layoutInflater, null, false)

    override fun setupUI() {
        // When the feature is unavailable, the whole view is hidden and nothing else is wired,
        // including the offers fetch.
        if (!isServiceAvailable(AppFeature.VOICE_PACK.featureKey)) {
            binding.root.isVisible = false
            return
        }

        setupRecyclerView()
        setupSwipeRefresh()

        binding.filterBar.tvFilter.setTypefaceStyle(600)
        binding.filterBar.offerFilterView.setOnFilterSelectedListener { validityText -> showVoicePackages(validityText) }
        binding.filterBar.run {
            // Cycles the sort order: default -> low to high -> high to low -> default
            tvFilter.setOnClickListener {
                // The sort state lives in the view's tag, parsed from its string form and compared
                // with the SortingTag types. Each branch applies a sort and stores the next state,
                // so three taps return to the default order.
                when (tvFilter.tag.toString().toInt()) {
                    SortingTag.DEFAULT.type -> {
                        tvFilter.setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
                        offersAdapter.sortByPriceAscending()
                        tvFilter.tag = SortingTag.LOW_HIGH.type
                    }
                    SortingTag.LOW_HIGH.type -> {
                        tvFilter.setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
                        offersAdapter.sortByPriceDescending()
                        tvFilter.tag = SortingTag.HIGH_LOW.type
                    }
                    SortingTag.HIGH_LOW.type -> {
                        tvFilter.setStartDrawable(R.drawable.ic_offer_filter_default)
                        offersAdapter.sortByFavourite()
                        tvFilter.tag = SortingTag.DEFAULT.type
                    }
                }
            }
        }

        // Requested last, after the listeners that the response handling relies on are in place.
        viewModel.fetchMergedOffers()
    }

    fun showEmergencyLoanButton() {
        // The container is shown only when GlobalVariable.vasLoaded is set; otherwise its
        // visibility is left unchanged. Taps for which Utils.isRapidClick returns true are
        // ignored.
        if (GlobalVariable.vasLoaded) {
            binding.emergencyLoanContainer.isVisible = true

            binding.layoutEmergencyLoan.btnTakeLoan.setOnClickListener {
                if (!Utils.isRapidClick())
                    openActivity(EmergencyLoanActivity::class.java)
            }
        }
    }

    override fun setupData() {
        viewModel.apply {
            // Observed with the fragment as lifecycle owner.
            mergedOffersLiveData.observe(this@VoiceFragment, mergedOffersObserver)
        }
    }

    private fun onPackagesResponse(dataModel: LiveDataModel?) {
        logDebug("VoiceOffersFragment: onDataPackagesResponse() called")
        // The refresh spinner and loading view are cleared before the success check, so they stop
        // on failed responses as well.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.loadingView.isVisible = false

        showEmergencyLoanButton()

        // When shouldProceedToSuccess rejects the data, the previously shown list stays as it is.
        if (!shouldProceedToSuccess(dataModel)) return

        // A null response or null voicePacks leads to the empty state. Any exception during
        // processing is printed and swallowed.
        try {
            (dataModel?.response as MergedOfferResponseModel?)?.voicePacks?.let {

                bundleItems = it
                if (bundleItems.isNotEmpty()) {
                    // Begins with the "all" label, then appends each distinct non-empty validity
                    // text in first-seen order. For example, packs with "7 Days", "30 Days", "7
                    // Days" and "" give [all, 7 Days, 30 Days].
                    val validityList = arrayListOf<CharSequence>().apply {
                        add(getString(R.string.filter_text_all))
                    }

                    val favMinutePacks = PreferenceManager.getFavMinutePacks()
                    bundleItems.forEach { item ->
                        val validityText = item.validityText
                        if (validityText?.isNotEmpty() == true) {
                            if (!validityList.contains(validityText)) {
                                validityList.add(validityText)
                            }
                        }

                        // The favourite flag is recomputed from the stored favourite identifiers
                        // on every response.
                        item.addedToFavourite = favMinutePacks.contains(item.uniqueIdentifier())
                    }

                    binding.filterBar.offerFilterView.setFilterDataList(
                        validityList,
                        getString(R.string.filter_text_all)
                    )

                    // Reapplies whichever validity the filter view now reports as selected.
                    showVoicePackages(binding.filterBar.offerFilterView.getSelectedValidity())

                } else {
                    showEmptyState()
                }
            } ?: kotlin.run {
                showEmptyState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshOffers() {
        // When shouldCallApi2 is false, no fetch is made and only the spinner is stopped.
        if (ApiManager.shouldCallApi2()) {
            // A network type of 0 is treated as no connection: a toast is shown and the spinner is
            // stopped without fetching.
            if (Utils.getNetworkType() == 0) {
                val noInternetConnectionMessage =
                    getString(R.string.connection_check_message)
                showToast(noInternetConnectionMessage)
                binding.swipeRefreshLayout.isRefreshing = false
                return
            }

            ApiManager.mergedOffers = null
            viewModel.fetchMergedOffers()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupRecyclerView() {

        offersAdapter = MinutePacksAdapter(shouldPurchaseThroughRechargeOnly)

        binding.rvOffers.apply {
            adapter = offersAdapter
        }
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

    /**
     * Clears the adapter and swaps the list container for the empty layout.
     */
    private fun showEmptyState() {
        logInfo("showEmptyData() called: Internet Offers", TAG)
        offersAdapter.setMinutePacks(arrayListOf())
        binding.offersContainer.isVisible = false
        binding.layoutEmpty.root.isVisible = true
    }

    private fun showVoicePackages(validityText: String) {
        if (bundleItems.isNotEmpty()) {
            // Matches the "all" entry that onPackagesResponse puts first. A null validityText is
            // compared as an empty string, so it matches no non-empty filter.
            val validityFilteredList = if (validityText == getString(R.string.filter_text_all)) {
                bundleItems
            } else {
                bundleItems.filter { it.validityText ?: "" == validityText }
            }

            if (validityFilteredList.isNotEmpty()) {
                offersAdapter.setMinutePacks(ArrayList(validityFilteredList))

                binding.offersContainer.isVisible = true
                binding.layoutEmpty.root.isVisible = false
            } else {
                showEmptyState()
            }
        } else {
            showEmptyState()
        }

        // Logged only while resumed, so a filter applied during loading before resume is not
        // logged here; onResume logs the selected validity itself.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycleScope.launch(Dispatchers.IO) {
                AnalyticsHelper.logEvent(
                    OffersFragment.newInstance(),
                    "Minute_Packs",
                    validityText
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isServiceAvailable(AppFeature.VOICE_PACK.featureKey)) {
            // Logs the view event and, when a validity is selected, the same Minute_Packs event as
            // a filter change.
            lifecycleScope.launch(Dispatchers.IO) {
                AnalyticsTracker.logViewEvent(ViewEvent.VOICE_PACK)

                val validity = binding.filterBar.offerFilterView.getSelectedValidity()
                if (validity.isNotEmpty()) {
                    AnalyticsHelper.logEvent(
                        OffersFragment.newInstance(),
                        "Minute_Packs",
                        validity
                    )
                }
            }
        }

        // Runs whether or not the feature is available.
        checkServiceAvailable(AppFeature.VOICE_PACK.featureKey)
    }
}
