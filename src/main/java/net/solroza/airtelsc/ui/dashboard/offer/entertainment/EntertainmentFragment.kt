/*
 * Shows entertainment packs from a merged-offers response in a list that can be filtered by
 * validity and cycled through three sort orders, with pull-to-refresh. setupUI creates the
 * adapter, wires the refresh, filter and sort listeners and starts the first fetch. setupData
 * observes the view model's merged-offers live data, so every emission flows through
 * onDataPackagesResponse into the dataPackages field and then into showDataPackages. When the
 * WATCH_PACK feature is unavailable the root view is hidden and none of that setup or fetching
 * happens. Analytics events are logged on each resume and on each filter display while resumed.
 */
package net.solroza.airtelsc.ui.dashboard.offer.entertainment

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.databinding.FragmentEntertainmentBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logWithTag
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.uniqueIdentifier
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OfferViewModel
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.SortingTag
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class EntertainmentFragment : CoreBaseFragment<OfferViewModel, FragmentEntertainmentBinding>() {

    // region Companion

    companion object {

        /**
         * Bundle key shared by newInstance, which writes it, and
         * shouldPurchaseThroughRechargeOnly, which reads it.
         */
        private const val KEY_SHOULD_PURCHASE_THROUGH_RECHARGE = "KeyShouldPurchaseThroughRecharge"

        /**
         * Puts the flag in the fragment arguments instead of a field, because arguments are
         * restored when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(shouldPurchaseThroughRecharge: Boolean): EntertainmentFragment {
            val fragment = EntertainmentFragment()
            val args = Bundle()
            args.putBoolean(KEY_SHOULD_PURCHASE_THROUGH_RECHARGE, shouldPurchaseThroughRecharge)
            fragment.arguments = args
            return fragment
        }

    }

    // endregion

    // region Arguments

    private val shouldPurchaseThroughRechargeOnly: Boolean by lazy {
        // Read on first access only; with no arguments, or no entry for the key, it falls back to
        // false.
        arguments?.getBoolean(KEY_SHOULD_PURCHASE_THROUGH_RECHARGE) ?: false
    }

    // endregion

    // region Properties

    private var dataPackages: ArrayList<DataPackage> = arrayListOf()

    /**
     * Forwards each merged-offers emission, successful or not, to onDataPackagesResponse.
     */
    private val packagesObserver: Observer<LiveDataModel> = Observer {
        onDataPackagesResponse(it)
    }

    /**
     * Assigned only in initRecyclerView, so it must run before any showDataPackages or
     * showEmptyData call.
     */
    private lateinit var offerAdapter: EntertainmentPacksAdapter

    // endregion

    // region Methods

    private fun initRecyclerView() {
        // The adapter receives the recharge-only flag that came from the arguments.
        offerAdapter = EntertainmentPacksAdapter(
            shouldPurchaseThroughRechargeOnly
        )

        binding.recyclerView.adapter = offerAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(
            requireContext().getColorCompat(R.color.colorPrimary),
            requireContext().getColorCompat(R.color.gray)
        )

        binding.swipeRefresh.setOnRefreshListener {
            // When ApiManager.shouldCallApi() is false, nothing is fetched and the spinner is
            // simply stopped.
            if (ApiManager.shouldCallApi()) {

                // check the internet connection before calling the api directly
                if (Utils.getNetworkType() == 0) {
                    showToast(getString(R.string.connection_check_message))
                    // No response will arrive to clear the spinner, so it is stopped here.
                    binding.swipeRefresh.isRefreshing = false
                    return@setOnRefreshListener
                }

                // The new result comes back through packagesObserver, whose handler stops the
                // refresh spinner.
                ApiManager.clearMergedOffers(null)
                viewModel.fetchMergedOffers()
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun onDataPackagesResponse(liveDataModel: LiveDataModel?) {
        logDebug("VoiceOffersFragment: onDataPackagesResponse() called")
        // Spinner and progress are cleared before the success check, so they stop on failure as
        // well.
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        hideProgress()
        // On an unsuccessful result the method returns early and the list already on screen stays
        // as it is.
        if (!shouldProceedToSuccess(liveDataModel)) {
            return
        }
        try {
            // A response of another type throws ClassCastException, which the catch below absorbs.
            val response = liveDataModel?.response as MergedOfferResponseModel?
            val dataPackages = response?.entertainmentPacks
            if (dataPackages != null) {
                // Kept so later filter changes can refilter without a new fetch.
                this.dataPackages = dataPackages
                if (dataPackages.isNotEmpty()) {
                    // Filter entries are the "All" label first, then each distinct non-empty
                    // validityText in first-seen order; for example packs with "7 days", "30
                    // days", "7 days" give [All, 7 days, 30 days].
                    val validities = ArrayList<String>()
                    validities.add(getString(R.string.filter_text_all))
                    val favDataPackages = PreferenceManager.getFavEntertainmentPacks()
                    dataPackages.forEach {
                        if ((it.validityText?.length ?: 0) > 0) {
                            if (!validities.contains(it.validityText!!))
                                validities.add(it.validityText!!)
                        }

                        val uniqueIdentifier = it.uniqueIdentifier()
                        // The favourite flag is recomputed from saved favourites on every
                        // response, matched by uniqueIdentifier.
                        it.addedToFavourite = favDataPackages.contains(uniqueIdentifier)
                    }
                    binding.filterBar.offerFilterView.setFilterDataList(
                        validities,
                        getString(R.string.filter_text_all)
                    )
                    // Packs are shown for whatever validity the filter view reports as selected
                    // once its list has been replaced.
                    showDataPackages(binding.filterBar.offerFilterView.getSelectedValidity())
                } else {
                    showEmptyData()
                }
            } else {
                showEmptyData()
            }
        } catch (ex: Exception) {
            // Any exception is only printed, and the views keep the state set before it was
            // thrown.
            ex.printStackTrace()
        }
    }

    private fun showDataPackages(validity: String) {
        if (dataPackages.isNotEmpty()) {
            // The "All" label is matched as a string; otherwise only packs with an equal
            // validityText are kept, and a null validityText counts as empty so it never matches a
            // real filter.
            val filteredDataPackages = if (validity == getString(R.string.filter_text_all)) {
                dataPackages
            } else {
                ArrayList(dataPackages.filter { (it.validityText ?: "") == validity })
            }
            if (filteredDataPackages.isNotEmpty()) {
                offerAdapter.setPacks(filteredDataPackages)
                binding.packsLayout.visibility = View.VISIBLE
                binding.emptyLayout.root.visibility = View.GONE
            } else {
                showEmptyData()
            }
        } else {
            showEmptyData()
        }

        // The event is sent only while resumed, so displays that happen before the user sees the
        // page are not tracked; onResume tracks the current filter separately.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            // track event when user can view this fragment
            lifecycleScope.launch(Dispatchers.Main) {
                AnalyticsHelper.trackEvent(
                    screen = OffersFragment.offersTag,
                    page = "Entertainment_Packs",
                    category = validity,
                )
            }
        }
    }

    private fun showEmptyData() {
        logWithTag("showEmptyData() called: EntertainmentFragment Offers", TAG)
        // The adapter is emptied so stale packs cannot reappear behind the empty layout.
        offerAdapter.setPacks(arrayListOf())
        binding.packsLayout.visibility = View.GONE
        binding.emptyLayout.root.visibility = View.VISIBLE
    }

    private fun hideProgress() {
    }

    // endregion

    // region Overridden methods

    override fun setupData() {
        // The fragment is the lifecycle owner, so emissions arrive only while it is active and the
        // observer is removed on destroy.
        viewModel.mergedOffersLiveData.observe(
            this,
            packagesObserver
        )
    }

    override fun setupViews() {
        AnalyticsTracker.logEvent(event = ViewEvent.ENTERTAINMENT_PACK)
    }

    override fun createBinding(): FragmentEntertainmentBinding {
        return FragmentEntertainmentBinding.inflate(layoutInflater, null, false)
    }

    override fun setupUI() {
        // Without the feature, the adapter is never created and no fetch is started.
        if (isServiceAvailable(AppFeature.WATCH_PACK.featureKey).not()) {
            binding.root.visibility = View.GONE
            return
        }
        initRecyclerView()
        setupSwipeRefresh()

        binding.filterBar.tvFilter.setTypefaceStyle(600)
        binding.filterBar.offerFilterView.setOnFilterSelectedListener {
            showDataPackages(it)
        }

        binding.filterBar.tvFilter.setOnClickListener {
            // The tag holds the current sort state as an integer in string form; clicks cycle
            // DEFAULT to LOW_HIGH to HIGH_LOW and back, updating the icon and the tag each time,
            // while a tag matching none of them changes nothing.
            val currentTag = binding.filterBar.tvFilter.tag.toString().toInt()
            if (currentTag == SortingTag.DEFAULT.type) {
                binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
                offerAdapter.sortByTariffAscending()
                binding.filterBar.tvFilter.tag = SortingTag.LOW_HIGH.type
            } else if (currentTag == SortingTag.LOW_HIGH.type) {
                binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
                offerAdapter.sortByTariffDescending()
                binding.filterBar.tvFilter.tag = SortingTag.HIGH_LOW.type
            } else if (currentTag == SortingTag.HIGH_LOW.type) {
                binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_default)
                // Going back to the default state applies the favourite ordering rather than the
                // response order.
                offerAdapter.sortByFavourite()
                binding.filterBar.tvFilter.tag = SortingTag.DEFAULT.type
            }
        }

        viewModel.fetchMergedOffers()
    }

    override fun onResume() {
        super.onResume()

        if (isServiceAvailable(AppFeature.WATCH_PACK.featureKey)) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The tracker is reset and the view event logged again on every resume, not just
                // the first.
                AnalyticsTracker.reset()
                AnalyticsTracker.logEvent(ViewEvent.ENTERTAINMENT_PACK)

                val validity = binding.filterBar.offerFilterView.getSelectedValidity()
                // The selected validity is empty until data has filled the filter, so no filter
                // event is sent before the first response.
                if (validity.isNotEmpty()) {
                    AnalyticsHelper.trackEvent(
                        screen = OffersFragment.offersTag,
                        page = "Entertainment_Packs",
                        category = validity
                    )
                }
            }
        }

        // checkServiceAvailable runs on every resume, even when the feature check above failed.
        checkServiceAvailable(AppFeature.WATCH_PACK.featureKey)
    }


    // endregion
}
