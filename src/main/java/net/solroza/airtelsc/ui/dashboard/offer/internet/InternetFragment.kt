/*
 * Shows the internet data packs from the merged offers response as a list that can be filtered by
 * validity and sorted by tariff. setupData subscribes mergedOffersObserver to the view model's
 * merged offers LiveData, and setupUI builds the adapter and listeners and then requests the
 * offers. Each emission goes to onDataPackagesResponse, which stores the packs in dataPackages,
 * marks favourites and rebuilds the validity filter. It then hands the current selection to
 * showDataPackages, which either submits matching packs to offerAdapter or shows the empty layout.
 * dataPackages is the state shared between the response handler and the filter listener.
 */
package net.solroza.airtelsc.ui.dashboard.offer.internet

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.databinding.FragmentEntertainmentBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.logWithTag
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.uniqueIdentifier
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
import net.solroza.airtelsc.analytics.AnalyticsTracker

class InternetFragment : CoreBaseFragment<OfferViewModel, FragmentEntertainmentBinding>() {

    //region Variables

    private val shouldPurchaseThroughRechargeOnly by lazy {
        // Read once, on first access. Missing arguments or a missing key give false, which is also
        // the default in newInstance.
        arguments?.getBoolean("KeyShouldPurchaseThroughRecharge") ?: false
    }

    /**
     * Kept as a field so the same Observer instance is registered. It forwards every emission,
     * including null, to onDataPackagesResponse.
     */
    private val mergedOffersObserver = Observer<LiveDataModel> {
        onDataPackagesResponse(it)
    }

    /**
     * Holds the full unfiltered list from the last handled response. Filtering always starts from
     * this list, so switching validities never drops packs. Each response replaces it rather than
     * merging into it.
     */
    private var dataPackages: ArrayList<DataPackage> = arrayListOf()

    /**
     * Assigned only in setupAdapter. Reading it before then throws
     * UninitializedPropertyAccessException, and setupUI returns before creating it when the
     * feature is unavailable.
     */
    lateinit var offerAdapter: InternetPacksAdapter

    //endregion

    //region Companion Object

    companion object Factory {

        @JvmStatic
        fun newInstance(
            shouldPurchaseThroughRecharge: Boolean = false,
        ) = InternetFragment().apply {
            // The flag is stored in the arguments Bundle so it survives fragment recreation.
            // shouldPurchaseThroughRechargeOnly reads it back through the same key string.
            arguments =
                Bundle().apply {
                    putBoolean("KeyShouldPurchaseThroughRecharge",
                        shouldPurchaseThroughRecharge)
                }
        }
    }

    //endregion

    //region Overrides

    override fun createBinding(): FragmentEntertainmentBinding {
        return FragmentEntertainmentBinding.inflate(layoutInflater, null, false)
    }

    override fun setupViews() {
        AnalyticsTracker.logViewEvent(ViewEvent.INTERNET_PACK)
    }

    override fun setupData() {
        // The observer is bound to the fragment's lifecycle (this), not the view lifecycle.
        viewModel.mergedOffersLiveData.observe(this, mergedOffersObserver)
    }

    override fun setupUI() {
        // When the feature is unavailable, the whole layout is hidden and no adapter, listeners or
        // fetch are set up.
        if (!isServiceAvailable(AppFeature.INTERNET_PACK.featureKey)) {
            binding.root.visibility = View.GONE
            return
        }

        setupAdapter()
        setupSwipeRefresh()

        binding.filterLayout.tvFilter.setTypefaceStyle(600)
        // Choosing a validity re-filters the stored packs locally without a new request.
        binding.filterLayout.spinner.setOnFilterSelectedListener { validityText ->
            showDataPackages(validityText)
        }
        binding.filterLayout.run {
            tvFilter.setOnClickListener {
                // The tag holds the current sort state as a number, so a non-numeric tag throws
                // here. Each click moves one step through DEFAULT → LOW_HIGH → HIGH_LOW → DEFAULT,
                // updating the icon and adapter order and then storing the new state.
                val currentState = tvFilter.tag.toString().toInt()

                if (currentState == SortingTag.DEFAULT.type) {
                    //Set Ascending Sort
                    tvFilter.setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
                    offerAdapter.sortByTariffAscending()

                    tvFilter.tag = SortingTag.LOW_HIGH.type
                } else if (currentState == SortingTag.LOW_HIGH.type) {
                    //Set Descending Sort
                    tvFilter.setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
                    offerAdapter.sortByTariffDescending()

                    tvFilter.tag = SortingTag.HIGH_LOW.type
                } else if (currentState == SortingTag.HIGH_LOW.type) {
                    //Set Default
                    tvFilter.setStartDrawable(R.drawable.ic_offer_filter_default)
                    offerAdapter.sortByFavourite()

                    tvFilter.tag = SortingTag.DEFAULT.type
                }
            }
        }

        // The result arrives through mergedOffersObserver, not as a return value.
        viewModel.fetchMergedOffers()
    }

    //endregion

    //region Private Functions

    private fun setupAdapter() {
        offerAdapter =
            InternetPacksAdapter(rechargeOnly = shouldPurchaseThroughRechargeOnly)

        binding.rvPacks.adapter = offerAdapter
    }

    private fun setupEmergencyLoanBanner() {
        // Checked on every response, so the banner appears on a later response if the profile
        // loads late. Nothing here hides it again.
        if (GlobalVariable.profileLoaded) {
            binding.emergencyLoanLayout.visibility = View.VISIBLE

            binding.emergencyLoanLayoutLayout.cardEmergencyLoan.setOnClickListener {
                // Ignores repeated taps so the loan screen is not opened twice.
                if (Utils.isRapidClick()) return@setOnClickListener
                openActivity(EmergencyLoanActivity::class.java)
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setColorSchemeColors(
            requireContext().getColorCompat(R.color.colorPrimary),
            requireContext().getColorCompat(R.color.gray)
        )
        // Pulling down goes through refreshOffers, which may decline to fetch.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshOffers() }
    }

    private fun showDataPackages(validityText: String) {
        // An empty stored list and a filter with no matches both end in the empty layout.
        if (dataPackages.isNotEmpty()) {
            val items: ArrayList<DataPackage> =
                if (validityText == getString(R.string.filter_text_all)) {
                    dataPackages
                } else {

                    val filteredList = ArrayList(dataPackages.filter {
                        (it.validityText ?: "") == validityText
                    })

                    filteredList
                }

            if (items.isNotEmpty()) {
                offerAdapter.submitPacks(items)

                with(binding) {
                    contentLayout.visibility = View.VISIBLE
                    emptyLayout.root.visibility = View.GONE
                }
            } else
                showEmptyData()
        } else
            showEmptyData()

        // Analytics fire only while resumed, so a list shown before resume is not logged here;
        // onResume logs the selection instead.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycleScope.launch(Dispatchers.IO) {
                AnalyticsHelper.triggerOffersAsusEvent(OffersFragment.offersTag,
                    "Internet_Packs",
                    validityText)
            }
        }
    }

    private fun showEmptyData() {
        "showEmptyData() called: Internet Offers".logWithTag(TAG)

        // Clears the adapter so packs from an earlier filter or response are not left behind the
        // empty layout.
        offerAdapter.submitPacks(ArrayList())

        with(binding) {
            contentLayout.visibility = View.GONE
            emptyLayout.root.visibility = View.VISIBLE
        }
    }

    private fun refreshOffers() {
        // A network call is made only when ApiManager allows it. Otherwise the spinner is simply
        // stopped.
        val shouldCallApi2 = ApiManager.shouldCallApi2()

        if (shouldCallApi2) {
            // A network type of 0 aborts the refresh with the connection message, and the spinner
            // is stopped.
            if (Utils.getNetworkType() == 0) {
                showToast(getString(R.string.connection_check_message))
                binding.swipeRefreshLayout.isRefreshing = false
                return
            }

            // The stored merged offers are reset to null before the new request is made.
            ApiManager.setMergedOffers(null)
            viewModel.fetchMergedOffers()

        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    //endregion

    //region Overrides

    override fun onResume() {
        super.onResume()

        if (isServiceAvailable(AppFeature.INTERNET_PACK.featureKey)) {
            // cleanUp runs before the view event is logged. The validity event is skipped while
            // the spinner has no selection, for example before any response has filled it.
            lifecycleScope.launch(Dispatchers.IO) {
                AnalyticsTracker.cleanUp()
                AnalyticsTracker.logViewEvent(ViewEvent.INTERNET_PACK)

                val validity = binding.filterLayout.spinner.getSelectedValidity()
                if (validity.isNotEmpty())
                    AnalyticsHelper.triggerOffersAsusEvent(OffersFragment.offersTag,
                        "Internet_Packs",
                        validity)
            }
        }

        checkServiceAvailable(AppFeature.INTERNET_PACK.featureKey)
    }

    //endregion

    //region Call Back Functions

    fun onDataPackagesResponse(response: LiveDataModel?) {
        "VoiceOffersFragment: onDataPackagesResponse() called".logMessage()

        // Loading indicators are cleared before any check, so rejected or failed responses do not
        // leave them spinning.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.globalProgressLayout.visibility = View.GONE

        setupEmergencyLoanBanner()

        // When the base class rejects the response, the previously shown list stays unchanged.
        if (!shouldProceedToSuccess(response)) return

        // A null response or a null pack list falls to showEmptyData. A response of another type
        // throws ClassCastException, which is caught and printed, leaving the UI as it was.
        try {
            (response?.response as MergedOfferResponseModel?)?.dataPackages?.let { packs ->
                dataPackages = packs

                if (packs.isNotEmpty()) {
                    // The list holds "All" first, then each distinct non-empty validity in order
                    // of first appearance. For example, validities "30 Days", "7 Days", "30 Days"
                    // and null give ["All", "30 Days", "7 Days"].
                    val filterList = arrayListOf<CharSequence>()
                    filterList += getString(R.string.filter_text_all)

                    val favourites = PreferenceManager.getFavInternetPacks()

                    dataPackages.forEach { pack ->
                        pack.validityText?.let {
                            if (it.isNotEmpty() && !filterList.contains(it)) {
                                filterList.add(it)
                            }
                        }

                        // A pack's flag is reset on every response to whether its identifier is
                        // among the stored favourites.
                        pack.addedToFavourite = favourites.contains(pack.uniqueIdentifier())
                    }

                    // Rebuilds the spinner with "All" as the default. The list is then shown for
                    // whatever the spinner reports as selected.
                    binding.filterLayout.spinner.setFilterDataList(filterList,
                        getString(R.string.filter_text_all))
                    showDataPackages(binding.filterLayout.spinner.getSelectedValidity())
                } else
                    showEmptyData()

            } ?: showEmptyData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion

}
