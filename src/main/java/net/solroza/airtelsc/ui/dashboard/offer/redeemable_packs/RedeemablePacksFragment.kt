/*
 * Shows the packs that can be bought with loyalty points, lets the user filter them by validity
 * and cycle their sort order, and runs the redeem flow. setupUI asks the view model for the packs
 * and the point balance. The observers send the results to onDataPackagesResponse and
 * showLoyaltyPoints, which fill dataPackages and pointBalance, and showRedeemablePacks filters the
 * list and passes it to the adapter with the balance. A tap on a pack stores selectedPackage and
 * opens a confirm dialog. Proceeding sends the purchase, whose result comes back through
 * handlePurchaseResponse.
 */
package net.solroza.airtelsc.ui.dashboard.offer.redeemable_packs

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.analytics.AnalyticsHelper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.FragmentRedeemablePacksBinding
import dialog.ConfirmRedeemPointDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.toDisplayFormat
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.DataPackageModel
import net.solroza.airtelsc.model.data_pack.uniqueIdentifier
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.offer_success.SuccessPageActivity
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.SortingTag
import net.solroza.airtelsc.utils.Utils

class RedeemablePacksFragment : CoreBaseFragment<RedeemableViewModel, FragmentRedeemablePacksBinding>() {

    /**
     * Assigned only in setupRecyclerView, which setupUI reaches only when the redeem feature is
     * available.
     */
    private lateinit var offerAdapter: RedeemPointsAdapter

    override fun createBinding(): FragmentRedeemablePacksBinding {
        return FragmentRedeemablePacksBinding.inflate(layoutInflater, null, false)
    }

    companion object {}

    /**
     * Full, unfiltered list from the last successful response; each validity filter is applied to
     * this list.
     */
    private var dataPackages: List<DataPackage> = ArrayList()
    /**
     * Set on every pack tap, before any dialog opens, so the purchase call and its analytics both
     * use the tapped pack.
     */
    private var selectedPackage: DataPackage? = null
    /**
     * Zero until a balance response arrives; passed to the adapter on every list update.
     */
    private var pointBalance = 0

    override fun setupObserver() {
        viewModel.redeemablePackLiveData.observe(this, redeemablePackObserver)
        viewModel.loyaltyPointLiveData.observe(this, loyaltyPointObserver)
        viewModel.purchaseRedeemablePackLiveData.observe(this) { response: LiveDataModel ->
            handlePurchaseResponse(response)
        }
    }

    override fun setupUI() {
        // When the feature is off, the whole view is hidden and no adapter, listeners or fetches
        // are set up.
        if (!isServiceAvailable(AppFeature.REDEEM_POINTS.featureKey)) {
            binding.root.visibility = View.GONE
            return
        }

        setupRecyclerView()
        setupSwipeRefresh()

        binding.filterBar.tvFilter.setTypefaceStyle(600)
        binding.filterBar.offerFilterView.setOnFilterSelectedListener { validity: String ->
            showRedeemablePacks(validity)
        }

        // The tag holds the current SortingTag type; each tap switches to the next sort order
        binding.filterBar.tvFilter.setOnClickListener {
            // The tag must hold an integer value, or toInt throws. A value that matches none of
            // the three types leaves the sort and the icon unchanged.
            val sortingTag: Int = binding.filterBar.tvFilter.tag.toString().toInt()
            when {
                sortingTag == SortingTag.DEFAULT.type -> {
                    binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_low_to_high)
                    offerAdapter.sortByPointsAscending()
                    binding.filterBar.tvFilter.tag = SortingTag.LOW_HIGH.type
                }
                sortingTag == SortingTag.LOW_HIGH.type -> {
                    binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_high_to_low)
                    offerAdapter.sortByPointsDescending()
                    binding.filterBar.tvFilter.tag = SortingTag.HIGH_LOW.type
                }
                sortingTag == SortingTag.HIGH_LOW.type -> {
                    binding.filterBar.tvFilter.setStartDrawable(R.drawable.ic_offer_filter_default)
                    offerAdapter.sortByFavourite()
                    binding.filterBar.tvFilter.tag = SortingTag.DEFAULT.type
                }
            }
        }

        viewModel.fetchRedeemablePack()
        viewModel.fetchLoyaltyPointBalance()
    }

    private val redeemablePackObserver = Observer { response: LiveDataModel ->
        onDataPackagesResponse(response)
    }

    private fun onDataPackagesResponse(response: LiveDataModel?) {
        logDebug("VoiceOffersFragment: onDataPackagesResponse() called")
        // The spinner and loader are stopped before the success check, so a failed response also
        // clears them.
        binding.swipeRefresh.isRefreshing = false
        binding.loader.visibility = View.GONE
        if (!shouldProceedToSuccess(response)) {
            return
        }

        try {
            // A response of another type makes the cast throw; the catch below then leaves the
            // current list on screen.
            val dataPackageModel: DataPackageModel? = (response?.response as DataPackageModel?)
            val fetchedDataPackages = dataPackageModel?.embedded?.dataPackages
            if (fetchedDataPackages != null) {
                dataPackages = fetchedDataPackages.toMutableList()
                if (dataPackages.isNotEmpty()) {
                    // Builds the filter options: the "all" entry first, then each distinct
                    // non-empty validity in order of first appearance. For validities A, B, A and
                    // null, the options are all, A, B.
                    val validities: MutableList<CharSequence> = ArrayList()
                    validities.add(getString(R.string.filter_text_all))

                    val favList = PreferenceManager.getFavRedeemablePacks()
                    for (item in dataPackages) {
                        val validity = item.validityText
                        if (!validity.isNullOrEmpty() && !validities.contains(validity)
                        ) {
                            validities.add(validity)
                        }
                        // Marks each pack in place from the stored favourites, matched by
                        // uniqueIdentifier.
                        item.addedToFavourite = favList.contains(item.uniqueIdentifier())
                    }

                    binding.filterBar.offerFilterView.setFilterDataList(
                        validities,
                        getString(R.string.filter_text_all)
                    )

                    // Reapplies whatever filter is selected after setFilterDataList, so a refresh
                    // keeps the filtered view consistent with the new data.
                    showRedeemablePacks(binding.filterBar.offerFilterView.getSelectedValidity())
                } else {
                    showEmptyData()
                }
            } else {
                showEmptyData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupRecyclerView() {
        offerAdapter = RedeemPointsAdapter { selectedItem: DataPackage, hasSufficientPoints: Boolean ->
            selectedPackage = selectedItem

            if (hasSufficientPoints) {
                val confirmRedeemDialog = ConfirmRedeemPointDialog.getInstance()
                confirmRedeemDialog.onProceedClickListener = {
                    showLoader()
                    viewModel.sendPurchaseRedeemablePack(selectedPackage?.planId.orEmpty())
                }
                confirmRedeemDialog.show(childFragmentManager, "")
            } else {
                // With too few points, this only shows an informational dialog; no purchase is
                // sent.
                ConfirmRedeemPointDialog.newInstance(
                    getString(R.string.you_do_not_have_sufficient_points_to_redeem_this_pack),
                    getString(R.string.okay),
                    false
                ).show(childFragmentManager, "")
            }
        }

        binding.rvPacks.adapter = offerAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(
            requireContext().getColorCompat(R.color.colorPrimary),
            requireContext().getColorCompat(R.color.gray)
        )

        binding.swipeRefresh.setOnRefreshListener { refresh() }
    }

    private fun refresh() {
        // When shouldCallApi is false, only the spinner is stopped. A network type of 0 shows a
        // connection toast instead of fetching.
        if (ApiManager.shouldCallApi()) {
            if (Utils.getNetworkType() == 0) {
                showToast(getString(R.string.connection_check_message))
                binding.swipeRefresh.isRefreshing = false
            } else {
                ApiManager.redeemablePacks = null
                viewModel.fetchRedeemablePack()
            }
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showRedeemablePacks(validity: String) {
        if (dataPackages.isNotEmpty()) {
            // The "all" option is matched by its display string. A pack with a null validityText
            // is compared as an empty string, so it appears only under "all".
            val filteredDataPackages = if (validity == getString(R.string.filter_text_all)) {
                dataPackages
            } else {
                ArrayList(
                    dataPackages.filter { dataPackage: DataPackage ->
                        dataPackage.validityText.orEmpty() == validity
                    }
                )
            }

            if (filteredDataPackages.isNotEmpty()) {
                // An empty result hides the list and shows the empty state, for example a validity
                // with no packs left after a refresh.
                offerAdapter.updatePacks(filteredDataPackages.toMutableList(), pointBalance)
                binding.packsContainer.visibility = View.VISIBLE
                binding.filterBar.offerFilterView.visibility = View.VISIBLE
                binding.emptyState.root.visibility = View.GONE
            } else {
                showEmptyData()
            }
        } else {
            showEmptyData()
        }

        // Views are logged only while resumed; onResume logs the current filter separately.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lifecycleScope.launch(Dispatchers.Default) {
                AnalyticsHelper.logOfferView(
                    OffersFragment.offersTag,
                    "Redeem_Point",
                    validity
                )
            }
        }
    }

    private fun handlePurchaseResponse(model: LiveDataModel) {
        // Closes the loader opened by the proceed click, whether or not the purchase succeeded.
        dismissLoader()
        if (model.success) {
            // On success, ApiManager's cache is cleared, the purchase is logged against
            // selectedPackage with empty strings for missing fields, and the success page is
            // opened with the point-redeem value set on GlobalVariable.deepLink.
            ApiManager.clearCache()

            selectedPackage?.let {
                AnalyticsHelper.logOfferPurchase(
                    OffersFragment.offersTag,
                    "Redeem_Point",
                    it.validityText ?: "",
                    it.planId ?: ""
                )
            }

            GlobalVariable.deepLink = FeatureRatingDialog.Feature.POINT_REDEEM.value
            requireContext().openActivity(SuccessPageActivity::class.java)
        } else {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun showEmptyData() {
        logMessage("showEmptyData() called: Internet Offers", TAG)
        // Clears the adapter as well as hiding the list, so no stale packs remain behind the empty
        // state.
        offerAdapter.updatePacks(ArrayList(), pointBalance)
        binding.packsContainer.visibility = View.INVISIBLE
        binding.filterBar.offerFilterView.visibility = View.GONE
        binding.emptyState.root.visibility = View.VISIBLE
    }

    private val loyaltyPointObserver = Observer { response: LoyaltyPointBalanceModel? ->
        showLoyaltyPoints(response)
    }

    private fun showLoyaltyPoints(response: LoyaltyPointBalanceModel?) {
        binding.loyaltyCard.root.visibility = View.VISIBLE
        // Takes the first balance entry only. A null response or an empty list gives 0. For
        // entries with balances 120 and 40, the card shows "120".
        pointBalance = response?.loyaltyPoints?.firstOrNull()?.pointBalance ?: 0

        binding.loyaltyCard.root.visibility = View.VISIBLE
        binding.loyaltyCard.tvBalancePoints.text = String.format("%d", pointBalance)

        binding.loyaltyCard.tvName.text = GlobalVariable.imei
        binding.loyaltyCard.tvName.setTypefaceStyle(700)

        binding.loyaltyCard.tvMsisdn.setTypefaceStyle(700)
        binding.loyaltyCard.tvBalancePoints.setTypefaceStyle(700)

        binding.loyaltyCard.tvMsisdn.text = GlobalVariable.pin.formatMsisdn()?.toDisplayFormat()
        GlobalVariable.deviceId.takeIf { it.isNotEmpty() }?.let {
            Glide.with(requireContext())
                .load(it)
                .error(R.drawable.avatar_placeholder)
                .placeholder(R.drawable.avatar_placeholder)
                .into(binding.loyaltyCard.ivAvatar)
        }

        // Fetches the packs again so that, when the response arrives, the list is rebuilt with
        // this updated pointBalance.
        viewModel.fetchRedeemablePack()
    }

    override fun onResume() {
        super.onResume()

        if (isServiceAvailable(AppFeature.REDEEM_POINTS.featureKey)) {
            lifecycleScope.launch(Dispatchers.Default) {
                // Reads the selected filter and logs a view only when it is non-empty.
                val validity = binding.filterBar.offerFilterView.getSelectedValidity()
                if (validity.isNotEmpty())
                    AnalyticsHelper.logOfferView(
                        OffersFragment.offersTag,
                        "Redeem_Point",
                        validity
                    )
            }
        }

        // Runs after the analytics launch on every resume, whether or not the feature is
        // available.
        checkServiceAvailable(AppFeature.REDEEM_POINTS.featureKey)
    }
}
