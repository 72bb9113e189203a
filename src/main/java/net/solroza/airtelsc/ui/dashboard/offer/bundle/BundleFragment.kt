/*
 * Shows the bundle packs from the merged offers response in a list, with a validity filter row and
 * a three-state price sort toggle. setupUI hides the whole view when the bundle feature is
 * unavailable. Otherwise it builds the adapter and wires the listeners, then asks the shared view
 * model to fetch merged offers. The observer stores bundlePacks in bundleItems, marks favourites
 * from the stored ids and builds the filter tabs. showComboOffers narrows bundleItems by the
 * selected validity and hands the result to the adapter, falling back to the empty layout.
 * Analytics calls run on the IO dispatcher.
 */
package net.solroza.airtelsc.ui.dashboard.offer.bundle

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.databinding.FragmentBundleBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.logWithTag
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.uniqueIdentifier
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OfferViewModel
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.SortingTag
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class BundleFragment : CoreBaseFragment<OfferViewModel, FragmentBundleBinding>() {

    /**
     * Assigned in setupRecyclerView.
     */
    lateinit var bundleAdapter: BundleAdapter

    /**
     * Read from the arguments written by newInstance; false when no arguments were set.
     */
    private val shouldPurchaseThroughRechargeOnly: Boolean by lazy {
        arguments?.getBoolean("KeyShouldPurchaseThroughRecharge") ?: false
    }

    /**
     * The last bundle list received. Filtering always starts from this list, not from what the
     * adapter currently shows.
     */
    private var bundleItems: ArrayList<BundleItem> = arrayListOf()

    //region VIEWMODEL
    override fun createBinding(): FragmentBundleBinding = FragmentBundleBinding.inflate(layoutInflater, null, false)

    /**
     * Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
     */
    override fun setupData() {
        // Observe the merged offers loaded by the parent view model
        viewModel.mergedOffersLiveData.observe(viewLifecycleOwner, onMergedOffersChanged)
    }
    //endregion

    //region INIT
    override fun setupUI() {
        val isServiceAvailable = isServiceAvailable(AppFeature.BUNDLE_PACK.featureKey)
        // Returning here skips the adapter, the listeners and the fetch entirely.
        if (!isServiceAvailable) {
            binding.root.visibility = View.GONE
            return
        }

        setupRecyclerView()
        setupSwipeRefresh()

        binding.layoutFilter.tvFilter.setTypefaceStyle(600)
        // Tapping a validity tab re-runs filtering with that tab's text.
        binding.layoutFilter.offerFilterView.setOnFilterSelectedListener { validityText -> showComboOffers(validityText) }
        // The view's tag holds the sort state as an Int, which is read back via toString. Each
        // click advances DEFAULT to LOW_HIGH, then to HIGH_LOW, then back to DEFAULT. For example,
        // a DEFAULT tag sets the low-to-high icon, sorts by ascending price and stores LOW_HIGH.
        // Unknown tag values are ignored.
        binding.layoutFilter.tvFilter.setOnClickListener {
            val currentTag = binding.layoutFilter.tvFilter.tag
            when {
                currentTag.toString().toInt() == SortingTag.DEFAULT.type -> {
                    binding.layoutFilter.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
                    this@BundleFragment.bundleAdapter.sortByPriceAsc()
                    binding.layoutFilter.tvFilter.tag = SortingTag.LOW_HIGH.type
                }
                currentTag.toString().toInt() == SortingTag.LOW_HIGH.type -> {
                    binding.layoutFilter.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
                    this@BundleFragment.bundleAdapter.sortByPriceDesc()
                    binding.layoutFilter.tvFilter.tag = SortingTag.HIGH_LOW.type
                }
                currentTag.toString().toInt() == SortingTag.HIGH_LOW.type -> {
                    binding.layoutFilter.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_default)
                    this@BundleFragment.bundleAdapter.sortByFavourite()
                    binding.layoutFilter.tvFilter.tag = SortingTag.DEFAULT.type
                }
                else -> {}
            }
        }

        // The result arrives through mergedOffersLiveData in onMergedOffersChanged, not as a
        // return value.
        viewModel.fetchMergedOffers()
    }

    private fun setupRecyclerView() {
        bundleAdapter = BundleAdapter(purchaseThroughRecharge = shouldPurchaseThroughRechargeOnly)
        binding.rvBundles.adapter = bundleAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setColorSchemeColors(
            requireContext().getColorCompat(R.color.colorPrimary),
            requireContext().getColorCompat(R.color.gray)
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (ApiManager.canRefreshMergedOffers()) {
                // A network type of 0 is handled as offline: a toast is shown and the spinner is
                // stopped, because no observer call will come to stop it.
                if (Utils.getNetworkType() == 0) {
                    showToast(getString(R.string.connection_check_message))
                    binding.swipeRefreshLayout.isRefreshing = false
                    return@setOnRefreshListener
                }
                // The stored merged offers are dropped before refetching.
                ApiManager.mergedOffers = null
                viewModel.fetchMergedOffers()
            } else {
                // When ApiManager refuses the refresh, the spinner is stopped here; otherwise it
                // would keep spinning.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
    //endregion

    //region VIEWMODEL OBSERVERS
    private val onMergedOffersChanged = Observer<LiveDataModel> { model ->
        logMessage("onMergeOfferResponse() called")
        // The spinner and loading view are cleared before the success check, so they stop on
        // failure too.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.loadingView.visibility = View.GONE

        // A model that does not pass the check leaves the current list untouched.
        if (!shouldProceedToSuccess(model)) return@Observer

        try {
            // A response of another type makes this cast throw, which the catch below turns into
            // the empty state.
            val mergedOffer = model?.response as MergedOfferResponseModel?

            mergedOffer?.bundlePacks?.let { bundlePacks ->
                bundleItems = bundlePacks

                if (bundlePacks.isNotEmpty()) {
                    // Build filter tabs from validity text
                    val filterList = arrayListOf<String>()
                    filterList.add(getString(R.string.filter_text_all))
                    val favIds = PreferenceManager.favBundlePacks

                    for (item in bundlePacks) {
                        item.validityText?.let {
                            if (it.isNotEmpty() && !filterList.contains(it)) {
                                filterList.add(it)
                            }
                        }
                        // Set here so that FavouriteComparator can place the favourites first.
                        item.addedToFavourite = favIds.contains(item.uniqueIdentifier())
                    }

                    binding.layoutFilter.offerFilterView.setFilterDataList(filterList, getString(R.string.filter_text_all))
                    // Shows whichever tab the filter view now reports as selected.
                    showComboOffers(binding.layoutFilter.offerFilterView.getSelectedValidity())
                } else {
                    showEmptyState()
                }
            } ?: showEmptyState()

        } catch (e: Exception) {
            e.printStackTrace()
            showEmptyState()
        }
    }
    //endregion

    //region FILTERING
    private fun showComboOffers(validityText: String) {
        val filteredData = if (bundleItems.isNotEmpty()) {
            if (validityText == getString(R.string.filter_text_all)) {
                bundleItems
            } else {
                // A null validity is compared as "", so it never matches a non-empty tab.
                bundleItems.filter { (it.validityText ?: "") == validityText }
            }
        } else null

        if (!filteredData.isNullOrEmpty()) {
            // The list is copied because the adapter removes expired items from the list it is
            // given. When "All" is selected, that would otherwise shrink bundleItems itself.
            bundleAdapter.updateItems(ArrayList(filteredData))
            binding.contentLayout.visibility = View.VISIBLE
            binding.layoutEmpty.root.visibility = View.GONE
        } else {
            showEmptyState()
        }

        // A filter applied while loading, before the fragment is resumed, is not logged here;
        // onResume logs the current filter instead.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycleScope.launch(Dispatchers.IO) {
                AnalyticsHelper.logFilterSelected(
                    OffersFragment.offersTag,
                    "Bundles",
                    validityText
                )
            }
        }
    }

    private fun showEmptyState() {
        logWithTag("showEmptyData() called: Internet Offers", TAG)
        // Passing null makes the adapter report zero rows.
        bundleAdapter.updateItems(null)
        binding.contentLayout.visibility = View.GONE
        binding.layoutEmpty.root.visibility = View.VISIBLE
    }
    //endregion

    //region LIFECYCLE
    override fun onResume() {
        super.onResume()

        if (isServiceAvailable(AppFeature.BUNDLE_PACK.featureKey)) {
            // When the feature is available, each resume logs one view event, plus the selected
            // filter if it is not empty.
            lifecycleScope.launch(Dispatchers.IO) {
                AnalyticsTracker.logViewEvent(
                    ViewEvent.BUNDLE_PACK
                )
                val currentFilter = binding.layoutFilter.offerFilterView.getSelectedValidity()
                if (currentFilter.isNotEmpty()) {
                    AnalyticsHelper.logFilterSelected(
                        OffersFragment.offersTag,
                        "Bundles",
                        currentFilter
                    )
                }
            }
        }

        checkServiceAvailable(AppFeature.BUNDLE_PACK.featureKey)
    }
    //endregion

    companion object {
        @JvmStatic
        fun newInstance(shouldPurchaseThroughRecharge: Boolean = false): BundleFragment =
            BundleFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that shouldPurchaseThroughRechargeOnly reads.
                    putBoolean("KeyShouldPurchaseThroughRecharge", shouldPurchaseThroughRecharge)
                }
            }
    }
}
