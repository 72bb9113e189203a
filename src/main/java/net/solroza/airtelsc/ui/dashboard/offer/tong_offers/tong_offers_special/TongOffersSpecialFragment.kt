/*
 * Shows location-based special offers in a list and runs their purchase flows. Offers load only
 * when location permission is granted and device location is on: each location that
 * locationViewModel emits is kept in lastLocation and passed to
 * tongOffersViewModel.fetchMySpecialOffers, and the result fills the adapter. Tapping an offer
 * stores it in selectedOffer, which the later balance and subscribe responses read. "recharge"
 * offers go straight to the recharge screen, while "subscribe_optin" offers pass a confirmation
 * dialog and then either subscribe directly or check the prepaid balance first. Activity-result
 * launchers bring the permission, location-settings and recharge screens back into these paths.
 */
package net.solroza.airtelsc.ui.dashboard.offer.tong_offers.tong_offers_special

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.analytics.KochovaDataModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.FragmentTongOffersSpecialBinding
import dialogs.PurchaseConfirmDialog
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.core.showDialog
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import androidx.appcompat.app.AppCompatActivity
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.openLocationSettings
import net.solroza.airtelsc.extension.roundAmount
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.core.shouldProceedToSuccess
import net.solroza.airtelsc.model.tong_offer.response.special_offer.SpecialOffer
import net.solroza.airtelsc.model.tong_offer.response.special_offer.SpecialOfferModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.offer_success.SuccessPageActivity
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.TongOffersViewModel
import net.solroza.airtelsc.ui.fetch_location.FetchedLocation
import net.solroza.airtelsc.ui.fetch_location.LocationDataFetchViewModel
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PermissionUtils
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import purchase.PageData
import net.solroza.airtelsc.analytics.AnalyticsTracker

/**
 * The base view model is EmptyViewModel, so all screen data comes from the two activity-scoped
 * view models below.
 */
class TongOffersSpecialFragment :
    CoreBaseFragment<EmptyViewModel, FragmentTongOffersSpecialBinding>() {

    /**
     * Scoped to the host activity rather than this fragment, so its LiveData and loaded offers
     * survive recreation of this fragment's view.
     */
    private val tongOffersViewModel: TongOffersViewModel by activityViewModels()
    private val locationViewModel: LocationDataFetchViewModel by activityViewModels()

    private lateinit var myOffersChildAdapter: TongOffersSpecialAdapter

    /**
     * Set just before the user is sent to a system settings screen, so that onResume knows to
     * reload offers when the user comes back, and cleared once that reload has started.
     */
    private var awaitingPermission = false
    /**
     * The offer from the last tap. onBalanceResponse and onSubscribeResponse read it later to get
     * the price, ticket and display text, so it must be set before any purchase call starts.
     */
    private var selectedOffer: SpecialOffer? = null
    /**
     * The newest location accepted by onFetchLocationResponse2. Pull-to-refresh reuses it instead
     * of fetching a new fix, and it stays null until the first location arrives.
     */
    private var lastLocation: FetchedLocation? = null

    override fun setupViews() {
        AnalyticsTracker.trackView(ViewEvent.SPECIAL_OFFER)
    }

    /**
     * The location observer is registered before the permission check, so a location fetched later
     * by refreshSpecialOffers still reaches onFetchLocationResponse2 even if this method returned
     * early.
     */
    override fun setupObservers() = with(binding) {
        setupRecyclerView()
        setupSwipeRefresh()

        val permissionUtils = PermissionUtils
        val hasLocationPermission = permissionUtils.hasLocationPermission(AppManager.appContext)
        val isLocationEnabled = permissionUtils.isLocationEnabled(AppManager.appContext)

        // Register observer first (before any early return)
        locationViewModel.fetchLocationLiveData.observe(this@TongOffersSpecialFragment, locationObserver)

        // Location permission must be granted AND GPS enabled to proceed
        if (!hasLocationPermission || !isLocationEnabled) {
            // Without permission or with location off, only the permission prompt is shown. Its
            // button is the only way this screen leads into requestLocationPermission.
            locationPermissionLayout.root.isVisible = true
            emptyLayout.root.isVisible = false
            shimmer.isVisible = false
            swipeRefresh.isVisible = false
            progressBar.isVisible = false
            locationPermissionLayout.requestLocationButton.setOnClickListener { requestLocationPermission() }
            return@with
        }

        locationPermissionLayout.root.isVisible = false
        emptyLayout.root.isVisible = false
        shimmer.isVisible = false
        swipeRefresh.isVisible = true

        // The progress bar stays visible until onMySpecialOffersResponse hides it, which happens
        // only after the location arrives and the offers request answers.
        progressBar.isVisible = true
        locationViewModel.fetchLocation()
    }

    /**
     * The offers and subscribe observers are bound to the fragment's own lifecycle, while the
     * balance observer follows the view lifecycle. Because each observer is a stored field, a
     * repeated observe call with the same owner passes the same instance, which LiveData ignores
     * instead of adding a duplicate.
     */
    override fun setupData() {
        tongOffersViewModel.mySpecialOffersLiveData.observe(
            this@TongOffersSpecialFragment,
            mySpecialOffersObserver
        )
        tongOffersViewModel.balanceLiveData.observe(viewLifecycleOwner, balanceObserver)
        tongOffersViewModel.subscribeLiveData.observe(this@TongOffersSpecialFragment, subscribeObserver)
    }

    private fun setupRecyclerView() {
        // selectedOffer is written before branching, so every later response in either purchase
        // path sees the offer that was tapped.
        myOffersChildAdapter = TongOffersSpecialAdapter { offer ->
            selectedOffer = offer
            // Any actionCode other than the two listed only shows a generic error toast, and no
            // purchase starts.
            when (offer.actionCode) {
                "recharge" -> {
                    // Open recharge payment screen — on success, show confirmation
                    openRechargeForOffer(offer)
                }
                "subscribe_optin" -> {
                    // Show confirmation dialog, then purchase the offer
                    PurchaseConfirmDialog.newInstance(
                        serviceName = offer.display?.name ?: "",
                        dataVolume = offer.display?.validity ?: "",
                        price = "@${offer.display?.price ?: ""}"
                    ).apply { setOnConfirmClickListener { confirmSpecialOfferPurchase(offer) } }
                        .show(childFragmentManager, "")
                }
                else -> showToast(getString(R.string.something_went_wrong))
            }
        }
        binding.recyclerView.adapter = myOffersChildAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(requireContext().getColorCompat(R.color.purple))
        // Pull-to-refresh goes through reloadSpecialOffers, which reuses the stored location
        // instead of asking for a new one.
        binding.swipeRefresh.setOnRefreshListener { reloadSpecialOffers() }
    }

    /**
     * Reloads offers for lastLocation. Every path here either starts a new fetch, whose response
     * stops the spinner, or stops the spinner directly.
     */
    private fun reloadSpecialOffers() {
        val permissionUtils = PermissionUtils
        val hasLocationPermission = permissionUtils.hasLocationPermission(AppManager.appContext)
        val isLocationEnabled = permissionUtils.isLocationEnabled(AppManager.appContext)

        // Only shows a toast and does not return, so the steps below still run.
        if (!hasLocationPermission || !isLocationEnabled) {
            showToast("Location Data Not Found")
        }

        // Check if pull-to-refresh should call mySpecialOffers
        if (ApiManager.shouldCallApi2()) {
            // 0 means no network connection
            if (Utils.getNetworkType() == 0) {
                showToast(getString(R.string.connection_check_message))
                binding.swipeRefresh.isRefreshing = false
                return
            }
            tongOffersViewModel.clearMySpecialOffers()
            // If no location has been accepted yet, both coordinates are sent as empty strings.
            val latitude = lastLocation?.latitude ?: ""
            val longitude = lastLocation?.longitude ?: ""
            tongOffersViewModel.fetchMySpecialOffers(latitude, longitude)
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Picks the step that is still missing. Permission plus location on reloads at once.
     * Permission with location off asks for location access through locationSettingsLauncher.
     * Without permission, the system dialog is used while the stored preference is empty;
     * otherwise the app settings screen opens and onResume reloads on return.
     */
    private fun requestLocationPermission() {
        val permissionUtils = PermissionUtils
        if (permissionUtils.hasLocationPermission(requireContext())) {
            if (!permissionUtils.isLocationEnabled(requireContext())) {
                awaitingPermission = true
                permissionUtils.checkAndRequestGpsAccess(requireContext(), locationSettingsLauncher)
            } else {
                refreshSpecialOffers()
            }
        } else {
            // handlePermissionResult stores "denied" after a refused request, so later taps take
            // the settings branch instead of asking the system dialog again.
            if (PreferenceManager.locPermission.isEmpty()) {
                permissionUtils.requestLocationPermissions(permissionLauncher)
            } else {
                awaitingPermission = true
                openLocationSettings(requireContext())
            }
        }
    }

    /**
     * The old list is cleared before the new fetch, so stale offers are never shown next to the
     * permission state that has just changed. A location is requested even without permission, but
     * onFetchLocationResponse2 ignores it unless permission and location are both on.
     */
    private fun refreshSpecialOffers() {
        ApiManager.refreshCaches()
        val permissionUtils = PermissionUtils
        val hasLocationPermission = permissionUtils.hasLocationPermission(AppManager.appContext)
        val isLocationEnabled = permissionUtils.isLocationEnabled(AppManager.appContext)
        logDebug("refreshSpecialOffers $hasLocationPermission $isLocationEnabled", "MyOfferSpecialFragment")
        // pre-clear old data immediately before fetching new data
        tongOffersViewModel.clearMySpecialOffers()
        // The list and progress views are switched back on only when both checks pass. Otherwise
        // the permission layout stays as setupObservers left it.
        if (hasLocationPermission && isLocationEnabled) {
            binding.locationPermissionLayout.root.isVisible = false
            binding.emptyLayout.root.isVisible = false
            binding.swipeRefresh.isVisible = true
            binding.progressBar.isVisible = true
        }
        locationViewModel.fetchLocation()
    }

    /**
     * This catches the return from the app settings screen or the location-access dialog. When the
     * settings launcher result also arrives, refreshSpecialOffers can run twice for one return.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingPermission) {
            refreshSpecialOffers()
            awaitingPermission = false
        }
    }

    /**
     * All launchers are created in property initializers, which run when the fragment is
     * constructed, as registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::handlePermissionResult)
    /**
     * Its result always reloads offers, whatever the user chose in the location-access dialog.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ::onRechargeSettingsResult)
    /**
     * Used by the direct "recharge" action. An OK result means the offer was bought through the
     * recharge screen.
     */
    private val purchaseRechargeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleOpenRechargeResult(it) }
    /**
     * Used when the prepaid balance is too low. An OK result starts a new balance check instead of
     * showing success.
     */
    private val rechargeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleRechargeResult(it) }

    /**
     * Kept as fields so that each observe call passes the same instance.
     */
    private val locationObserver = Observer<FetchedLocation> { onLocationLiveData(it) }
    private val balanceObserver = Observer<LiveDataModel> { onBalanceLiveData(it) }
    private val subscribeObserver = Observer<LiveDataModel> { onSubscribeLiveData(it) }
    private val mySpecialOffersObserver = Observer<LiveDataModel> { onMySpecialOffersLiveData(it) }

    private fun onLocationLiveData(it: FetchedLocation) = onFetchLocationResponse2(it)
    private fun onBalanceLiveData(it: LiveDataModel) = onBalanceResponse(it)
    private fun onSubscribeLiveData(it: LiveDataModel) = onSubscribeResponse(it)
    private fun onMySpecialOffersLiveData(it: LiveDataModel) = onMySpecialOffersResponse(it)

    // ── Recharge flow helpers ─────────────────────────────────────────────────

    private fun openRechargeForOffer(offer: SpecialOffer) = with(offer) {
        navigateToRechargeToPurchaseOffer3(offer)
    }

    private fun confirmSpecialOfferPurchase(offer: SpecialOffer) = with(offer) {
        purchaseSpecialOffer(offer)
    }

    /**
     * After a successful top-up, the balance is fetched again and onBalanceResponse runs once more
     * with the same selectedOffer. If the balance now covers the price, it subscribes.
     */
    private fun handleRechargeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) refreshBalance()
        else logWarning("onRechargeFailed()", TAG)
    }

    /**
     * The loader opened here is closed later by onBalanceResponse or onSubscribeResponse.
     */
    private fun refreshBalance() {
        showLoader()
        tongOffersViewModel.getBalance()
    }

    /**
     * The popup cannot be dismissed, so leaving it requires its button, which invalidates the API
     * caches and reopens the dashboard while finishing the current activity.
     */
    private fun handleOpenRechargeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            logInfo("openRechargePageActivity() Recharge Success!", TAG)
            (activity as? AppCompatActivity)?.showSingleButtonPopUpDialog(
                title = null,
                description = getString(R.string.offer_success),
                buttonAction = {
                    ApiManager.invalidateCaches()
                    requireContext().openActivity(
                        clazz = DashboardActivity::class.java,
                        finishSource = true
                    )
                },
                cancelable = false,
                imageResId = R.drawable.success_animation,
            )

            AnalyticsHelper.logScreenEvent(
                screenName = OffersFragment.offersTag,
                bannerName = "Special_Offers",
                buttonName = "",
                deepLinkURL = ""
            )
        } else {
            logWarning("openRechargePageActivity() Recharge Failed!", TAG)
        }
    }

    /**
     * Both the progress bar and the refresh spinner are hidden first, so they stop even when
     * handleApiError ends processing early.
     */
    private fun onMySpecialOffersResponse(model: LiveDataModel) = with(binding) {
        progressBar.isVisible = false
        swipeRefresh.isRefreshing = false

        if (!handleApiError(model.apiError)) return@with

        if (model.success) {
            val adapter = myOffersChildAdapter
            // Offers without display data are dropped before the empty check. For example, 3
            // offers with one missing display show 2 rows, and 1 offer without display shows the
            // empty layout. If the response is not a SpecialOfferModel, items is null and the
            // empty layout keeps its current visibility.
            val items = (model.response as? SpecialOfferModel)?.let { response ->
                (response.embedded?.offers?.filter { it.display != null } ?: emptyList()).also {
                    emptyLayout.root.isVisible = it.isEmpty()
                }
            }
            adapter.setItems(items)
            return@with
        }

        // A failure with a message clears the list and shows the empty layout. A failure without a
        // message changes nothing beyond the spinners hidden above.
        if (!model.success && model.errorMessage != null) {
            dismissLoader()
            val adapter = myOffersChildAdapter
            val it = emptyList<SpecialOffer>()
            binding.emptyLayout.root.isVisible = it.isEmpty()
            adapter.setItems(it)
            return@with
        }
    }

    /**
     * Prepaid users (token "prepaid") go through a balance check first. Any other token subscribes
     * at once with the offer's ticket and price.
     */
    private fun purchaseSpecialOffer(
        offer: SpecialOffer,
    ) {
        val ticketId: String? = offer.ticketId
        val price: String? = offer.price
        if (GlobalVariable.token == "prepaid") {
            showLoader()
            tongOffersViewModel.getBalance()
        } else {
            showLoader()
            tongOffersViewModel.subscribeSpecialOffer(ticketId!!, price!!)
            AnalyticsHelper.trackKochovaSubscribe(
                KochovaDataModel(
                    tabName = OffersFragment.offersTag,
                    bannerName = "Special_Offers",
                    buttonName = "",
                    destinationURL = "",
                )
            )
        }
    }

    /**
     * The loader is closed before shouldProceedToSuccess decides, so it is closed even when that
     * check stops the method.
     */
    private fun onSubscribeResponse(model: LiveDataModel) {
        dismissLoader()
        if (!shouldProceedToSuccess(model)) return
        if (model.success) {
            ApiManager.invalidateCaches()

            // Track successful purchase event
            AnalyticsTracker.trackEvent("", "SPECIAL_OFFER", selectedOffer?.price.toString())

            // The success page shows the name, validity and "@"-prefixed price of selectedOffer,
            // with empty strings for missing fields.
            requireContext().openActivity(
                clazz = SuccessPageActivity::class.java,
                bundle = Bundle().apply {
                    putString(
                        "PAGE_TITLE",
                        getString(R.string.text_purchase_success)
                    )
                    putParcelable(
                        "PAGE_DATA",
                        PageData(
                            title = getString(R.string.your_purchase_request_is_being_processed),
                            packTitle = selectedOffer?.display?.name ?: "",
                            validity = selectedOffer?.display?.validity ?: "",
                            packPrice = "@${selectedOffer?.display?.price ?: ""}"
                        )
                    )
                }
            )
            AnalyticsHelper.logScreenEvent(
                screenName = OffersFragment.offersTag,
                bannerName = "Special_Offers",
                buttonName = "",
                deepLinkURL = ""
            )

        } else model.errorMessage?.let {
            showToast(it)
        } ?: showToast(getString(R.string.something_went_wrong))
    }

    /**
     * Runs after the balance requests from purchaseSpecialOffer and refreshBalance. If the
     * balance, the selected offer or a numeric price is missing, nothing further is done here.
     */
    private fun onBalanceResponse(model: LiveDataModel) {
        if (model.success) {
            val availableBalance = (model.response as? CurrentPrepaidBalance)
                ?.let { response ->
                    response.currentBalance()
                }
            val offer = selectedOffer

            if (availableBalance != null && offer != null) {
                val offerPrice = offer.price?.toDouble()
                if (offerPrice != null) {
                    // Example: with a balance of 60.0 and a price of "49.6", the offer is bought.
                    // With a balance of 30.0, the recharge screen opens for the price instead.
                    // Equal values count as enough.
                    if (availableBalance >= offerPrice) {
                        // purchase offer
                        tongOffersViewModel.subscribeSpecialOffer(
                            offer.ticketId!!,
                            offer.price!!
                        )
                    } else {
                        // open recharge
                        dismissLoader()
                        // The loader is closed here because the recharge screen takes over. The
                        // subscribe branch above keeps it open until onSubscribeResponse.
                        navigateToRechargePayment(
                            price = offerPrice.roundAmount(),
                            showPrice = "${offerPrice.formatAmount()}"
                        )
                    }
                }
            }
        }
        /* Not success */
        else {
            dismissLoader()
            showToast(getString(R.string.something_went_wrong))
        }
    }

    /**
     * Permission and location state are checked again here, because a location fetched while
     * either is off must not update lastLocation or load offers.
     */
    private fun onFetchLocationResponse2(location: FetchedLocation) {
        val permissionUtils = PermissionUtils
        val hasLocationPermission = permissionUtils.hasLocationPermission(AppManager.appContext)
        val isLocationEnabled = permissionUtils.isLocationEnabled(AppManager.appContext)

        if (hasLocationPermission && isLocationEnabled) {
            lastLocation = location
            logVerbose(
                "onFetchLocationResponse() called. LAT: ${location.latitude} " +
                        "LON: ${location.longitude}",
                TAG
            )
            tongOffersViewModel.fetchMySpecialOffers(location.latitude, location.longitude)
        }
    }

    /**
     * The amount sent is the rounded offer price, with the formatted price as display text. The
     * LOW_BALANCE scenario and rechargeLauncher link the result back to a new balance check.
     */
    private fun navigateToRechargePayment(price: Int, showPrice: String) {
        val rechargeModel = RechargeBundleModel(
            msisdn = GlobalVariable.pin,
            amount = price.toString(),
            rechargeScenario = RechargeScenarios.LOW_BALANCE,
            packPrice = showPrice
        )

        val kochovaDataModel = KochovaDataModel(
            tabName = OffersFragment.offersTag,
            bannerName = "Special_Offers",
            buttonName = "",
            destinationURL = ""
        )

        rechargeLauncher.launch(
            Intent(requireContext(), RechargePaymentActivityNew::class.java).apply {
                putExtra("BUNDLE_KEY_RECHARGE_MODEL", rechargeModel)
                putExtra("BUNDLE_KEY_KOCHOVA_DATA_MODEL", kochovaDataModel)
            }
        )

        AnalyticsHelper.logDetailedEvent(
            screenName = OffersFragment.offersTag,
            bannerName = "Special_Offers",
            buttonName = "",
            deepLinkURL = "",
            trackingType = "Recharge_and_Purchase"
        )
    }

    /**
     * The direct recharge path does not check the balance. It opens the recharge screen for the
     * offer price, and success is shown through handleOpenRechargeResult.
     */
    private fun navigateToRechargeToPurchaseOffer3(offer: SpecialOffer) {
        logWarning("navigateToRechargeToPurchaseOffer() called", TAG)

        // The price is rounded to a whole number. For example, "49.6" becomes 49.6f, then 50, then
        // "50". A null price gives "", and the unrounded string is passed as packPrice.
        val price = offer.price?.toFloat()?.roundToInt()?.toString() ?: ""
        val msisdn = GlobalVariable.pin
        val showPrice = offer.price

        val rechargeModel = RechargeBundleModel(
            msisdn = msisdn,
            amount = price,
            rechargeScenario = RechargeScenarios.LOW_BALANCE,
            null,
            packPrice = showPrice
        )

        val kochovaDataModel = KochovaDataModel(
            tabName = OffersFragment.offersTag,
            bannerName = "Special_Offers",
            buttonName = "",
            destinationURL = "",
        )

        purchaseRechargeLauncher.launch(
            Intent(context, RechargePaymentActivityNew::class.java).apply {
                putExtra("BUNDLE_KEY_RECHARGE_MODEL", rechargeModel)
                putExtra("BUNDLE_KEY_KOCHOVA_DATA_MODEL", kochovaDataModel)
            }
        )

        AnalyticsHelper.trackKochovaRecharge(kochovaDataModel)
    }

    //region *********** Permissions ***********
    private fun handlePermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // The permission map is not read. The current permission state is queried instead, so a
        // grant of any permission that hasLocationPermission accepts triggers a reload.
        val hasLocationPermission = PermissionUtils.hasLocationPermission(requireContext())
        if (hasLocationPermission) {
            refreshSpecialOffers()
        } else {
            // Recording a refusal makes requestLocationPermission open the settings screen on the
            // next tap.
            PreferenceManager.locPermission = "denied"
        }
    }

    /**
     * Called for the location-access dialog from requestLocationPermission, not for a recharge, so
     * it only reloads offers.
     */
    private fun onRechargeSettingsResult(result: ActivityResult) {
        refreshSpecialOffers()
    }
    //endregion

    companion object {
        /**
         * Lets Java callers create the fragment through a static method.
         */
        @JvmStatic
        fun newInstance() = TongOffersSpecialFragment()
    }

    /**
     * The binding is inflated from the fragment's own layoutInflater. The base class uses it
     * through createBinding.
     */
    override fun createBinding(
    ): FragmentTongOffersSpecialBinding = FragmentTongOffersSpecialBinding.inflate(layoutInflater)

}
