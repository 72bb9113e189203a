/*
 * Shows one category of offers taken from the shared offer response and lets the user buy one.
 * setupObservers builds the list and swipe refresh, then asks the activity-scoped view model to
 * fetch offers. setupData subscribes to the results, which handleOffersResponse filters by the
 * type in the arguments. Tapping an offer stores it in selectedOffer and either opens the recharge
 * payment screen or shows a confirm dialog that starts an ID or USSD purchase.
 * handlePurchaseResponse reads selectedOffer to build the success page, and recharge results come
 * back through the registered launcher.
 */
package net.solroza.airtelsc.ui.dashboard.offer.tong_offers.tong_offers_general

import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import kotlin.math.roundToInt
import net.solroza.airtelsc.databinding.TongOffersChildBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import androidx.appcompat.app.AppCompatActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.OfferModel
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.OfferResponseModel
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.shouldPurchaseThroughId
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.shouldPurchaseThroughRecharge
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.shouldPurchaseThroughUSSD
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.offer_success.SuccessPageActivity
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.TongOffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.TongOffersViewModel
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.analytics.KochovaDataModel
import purchase.PageData
import dialogs.PurchaseConfirmDialog
import net.solroza.airtelsc.analytics.AnalyticsTracker

/**
 * Child page for one offer type. The type is kept in the arguments set in newInstance, so a page
 * the system recreates keeps it; a null type yields an empty list and an empty screen name.
 */
class TongOffersChildFragment : CoreBaseFragment<EmptyViewModel, TongOffersChildBinding>() {

    companion object {

        /**
         * Stores the type under "OFFER_TYPE", the same key the offerType getter reads back.
         */
        fun newInstance(offerType: TongOffersViewModel.Companion.OfferType): TongOffersChildFragment {
            return TongOffersChildFragment().apply {
                arguments = Bundle().apply { putSerializable("OFFER_TYPE", offerType) }
            }
        }

    }

    private lateinit var offerAdapter: TongOffersChildAdapter
    /**
     * Scoped to the activity, so every child page sees the same offer response and filters out
     * only its own category.
     */
    private val tongViewModel: TongOffersViewModel by activityViewModels()
    private val offersObserver = Observer<LiveDataModel> { handleOffersResponse(it) }
    /**
     * The same instance is registered on each confirm and removed in the recharge success popup;
     * LiveData ignores a second observe call with the same observer and owner, so repeated
     * confirms do not stack observers.
     */
    private var purchaseObserver = Observer<LiveDataModel> { handlePurchaseResponse(it) }
    /**
     * Read from the arguments on each access; the safe cast gives null when the key is missing or
     * holds another type.
     */
    private val offerType: TongOffersViewModel.Companion.OfferType?
        get() = arguments?.getSerializable("OFFER_TYPE") as? TongOffersViewModel.Companion.OfferType
    private var offers: List<OfferModel> = arrayListOf()

    /**
     * Overwritten on every tap and read when the purchase result arrives, so a newer tap before
     * the result changes what the success page shows.
     */
    private var selectedOffer: OfferModel? = null

    override fun setupObservers() {
        setupRecyclerView()
        setupSwipeRefresh()

        tongViewModel.fetchMyOffers()
    }

    private fun setupSwipeRefresh() {
        binding.layoutSwipeRefresh.setColorSchemeColors(
            requireContext().getColorCompat(R.color.colorPrimary),
            requireContext().getColorCompat(R.color.gray)
        )
        binding.layoutSwipeRefresh.setOnRefreshListener { refreshOffers() }
    }

    private fun setupRecyclerView() {
        // Each click first records the offer so the later purchase response can describe it.
        offerAdapter = TongOffersChildAdapter { offer ->
            this.selectedOffer = offer

            // Offers bought through recharge skip the confirm dialog and go straight to the
            // payment screen.
            if (offer.shouldPurchaseThroughRecharge()) {
                navigateToRechargeToPurchaseOffer(offer)

            } else {
                PurchaseConfirmDialog.newInstance(
                    serviceName = offer.display?.name ?: "",
                    dataVolume = offer.display?.validity ?: "",
                    price = "@${offer.display?.price ?: ""}",
                ).apply {
                    setOnConfirmClickListener {
                        if (offer.shouldPurchaseThroughId()) {
                            showLoader()

                            // Subscribing before the call ensures the result posted by
                            // purchaseOfferWithID reaches handlePurchaseResponse.
                            tongViewModel.purchaseOfferLiveData.observe(
                                this@TongOffersChildFragment,
                                purchaseObserver
                            )
                            // A missing id is sent as an empty string, not blocked here.
                            tongViewModel.purchaseOfferWithID(offer.id ?: "")

                            AnalyticsHelper.logPurchaseStarted(
                                KochovaDataModel(
                                    offerType = OffersFragment.offersTag,
                                    screenName = TongOffersFragment.currentTab,
                                    location = "",
                                    status = ""
                                )
                            )


                        } else if (offer.shouldPurchaseThroughUSSD()) {
                            showLoader()

                            tongViewModel.purchaseOfferLiveData.observe(
                                this@TongOffersChildFragment,
                                purchaseObserver
                            )
                            tongViewModel.purchaseOfferWithUSSD(offer.ussd ?: "")

                            AnalyticsHelper.logPurchaseStarted(
                                KochovaDataModel(
                                    offerType = OffersFragment.offersTag,
                                    screenName = TongOffersFragment.currentTab,
                                    location = "",
                                    status = ""
                                )
                            )

                        } else {
                            // An offer that is neither ID- nor USSD-purchasable gets only an error
                            // toast, and no loader is shown.
                            showToast(this@TongOffersChildFragment.getString(R.string.something_went_wrong))
                        }
                    }

                }.also {
                    it.show(childFragmentManager, "")
                }


            }

        }

        binding.rvChildOffers.adapter = offerAdapter
    }

    override fun setupData() {
        tongViewModel.tongOffersLiveData.observe(this, offersObserver)
    }

    private fun handleOffersResponse(liveDataModel: LiveDataModel?) {
        // The inline progress and refresh spinner stop for every response, including null and
        // failures without a message.
        binding.progressLoader.visibility = View.GONE

        binding.layoutSwipeRefresh.isRefreshing = false
        if (liveDataModel?.success == true) {
            dismissLoader()

            // If the response is not an OfferResponseModel, let yields null, setItems receives
            // null, and the empty view keeps its previous visibility.
            offerAdapter.setItems((liveDataModel.response as? OfferResponseModel)?.let {
                val offerList =
                    when (offerType) {
                        // SPECIAL always gets an empty list here, so its page shows the empty
                        // view.
                        TongOffersViewModel.Companion.OfferType.SPECIAL -> {
                            listOf()
                        }
                        TongOffersViewModel.Companion.OfferType.DATA -> {
                            // Entries with no display block are dropped because cards and the
                            // confirm dialog read from it; three data promotions with one null
                            // display show two.
                            it.promotions?.dataPromotions?.filter { it.display != null }
                        }
                        TongOffersViewModel.Companion.OfferType.BUNDLE -> {
                            it.promotions?.bundlesPromotions?.filter { it.display != null }
                        }
                        TongOffersViewModel.Companion.OfferType.NEWSIM -> {
                            it.promotions?.newSimPromotions?.filter { it.display != null }
                        }
                        TongOffersViewModel.Companion.OfferType.VOICE -> {
                            it.promotions?.voicesPromotions?.filter { it.display != null }
                        }
                        else -> {
                            listOf()
                        }
                    }.orEmpty()

                // The empty view follows the filtered list, so a category that is missing or fully
                // filtered out shows it.
                binding.emptyResultView.root.visibility =
                    if (offerList.isEmpty()) View.VISIBLE else View.GONE

                offerList
            })

        } else if (liveDataModel?.success == false && liveDataModel.errorMessage != null) {
            // Only a failure with an error message clears the list; a failure with a null message
            // leaves the current items on screen.
            dismissLoader()
            offerAdapter.setItems(listOf())
            binding.emptyResultView.root.visibility = View.VISIBLE
        }

    }

    private fun refreshOffers() {
        // When ApiManager says not to call, the spinner is stopped without fetching.
        if (ApiManager.shouldCallApi()) {
            // a network type of 0 means there is no connection
            if (Utils.getNetworkType() != 0) {
                // The result returns through offersObserver, which stops the spinner.
                tongViewModel.fetchMyOffers()
            } else {
                showToast(getString(R.string.connection_check_message))
                binding.layoutSwipeRefresh.isRefreshing = false
            }
        } else {
            binding.layoutSwipeRefresh.isRefreshing = false
        }
    }

    private fun getAnalyticsScreenName(): String {
        // DATA, BUNDLE and VOICE share "Tong_Offers"; a null type gives an empty name.
        return when (offerType) {
            TongOffersViewModel.Companion.OfferType.DATA,
            TongOffersViewModel.Companion.OfferType.BUNDLE -> "Tong_Offers"
            TongOffersViewModel.Companion.OfferType.NEWSIM -> "New_Sim_Offers"
            TongOffersViewModel.Companion.OfferType.VOICE -> "Tong_Offers"

            TongOffersViewModel.Companion.OfferType.SPECIAL -> "Special_Offers"

            else -> ""
        }
    }

    private fun navigateToRechargeToPurchaseOffer(model: OfferModel) {
        logDebug("navigateToRechargeToPurchaseOffer() called" , TAG)
        var lowBalanceAmount = 0F

        try {
            // Thousands separators are removed before parsing, so "1,500" becomes 1500.0; a null
            // or unparsable price leaves the amount at 0.
            val price = model.price?.replace(",", "")
            lowBalanceAmount = price?.toFloat() ?: 0F
        } catch (e: Exception) {
            e.printStackTrace()

        }

        // A zero amount, whether parsed or caused by a failure, stops here with an error toast and
        // no navigation.
        if (lowBalanceAmount == 0F) {
            showToast(getString(R.string.something_went_wrong))
            return
        }

        // Both amount and packPrice are rounded to whole units, so a price of "99.6" is sent as
        // "100".
        val recharge = RechargeBundleModel(
            msisdn = GlobalVariable.pin,
            amount = lowBalanceAmount.roundToInt().toString(),
            rechargeScenario = RechargeScenarios.LOW_BALANCE,
            null,
            packPrice = lowBalanceAmount.roundToInt().toString(),
        )

        val analyticsDataModel = KochovaDataModel(
            offerType = OffersFragment.offersTag,
            screenName = getAnalyticsScreenName(),
            location = "",
            status = ""
        )

        Intent(context, RechargePaymentActivityNew::class.java).apply {
            putExtra("BUNDLE_KEY_RECHARGE_MODEL", recharge)
            putExtra("BUNDLE_KEY_KOCHOVA_DATA_MODEL", analyticsDataModel)
        }.also {
            // The launcher is a property initialized at construction, so it exists before any
            // click reaches this call.
            openRechargePageActivity.launch(it)
        }

        // The recharge-start event is logged after the payment screen launch is requested, using
        // the same model passed to that screen.
        AnalyticsHelper.logRechargeStarted(
            analyticsDataModel
        )
    }

    /**
     * Registered during construction, as registerForActivityResult requires before the fragment is
     * created.
     */
    private val openRechargePageActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On success a non-cancelable popup is shown. Its button resets the API call
                // state, removes the purchase observer and restarts the dashboard with the back
                // stack cleared.
                logInfo("openRechargePageActivity() Recharge Success!" , TAG)

                (activity as? AppCompatActivity)?.showSingleButtonPopUpDialog(
                    title = getString(R.string.offer_success),
                    description = null,
                    imageResId = R.drawable.success_animation,
                    cancelable = false,
                    buttonAction = {
                        ApiManager.resetApiCallState()
                        tongViewModel.purchaseOfferLiveData.removeObserver(purchaseObserver)

                        requireContext().launchActivity(
                            DashboardActivity::class.java,
                            clearStack = true
                        )

                    }
                )

            } else {
                // Any result code other than RESULT_OK, including a user cancel, is only logged.
                logDebug("openRechargePageActivity() Recharge Failed!" , TAG)
            }
        }

    private fun handlePurchaseResponse(liveDataModel: LiveDataModel) {
        // The loader is dismissed before the check, so it closes even when the result is not
        // handled further.
        dismissLoader()

        if (!shouldProceedToSuccess(liveDataModel)) return

        try {
            // This is a hard cast, so a response of another type throws and is caught below, and
            // the user sees nothing.
            val response = (liveDataModel.response as SuccessResponse)

            // A null or false success flag shows an error toast instead of the success page.
            if (response.success != null && response.success == true) {
                // purchase offer success

                logPurchaseEvent()

                // Missing offer fields become empty strings, and the price gets the same "@"
                // prefix used in the confirm dialog.
                val pageData = PageData(
                    title = getString(R.string.your_purchase_request_is_being_processed),
                    packTitle = selectedOffer?.display?.name.orEmpty(),
                    validity = selectedOffer?.display?.validity.orEmpty(),
                    packPrice = "@${selectedOffer?.display?.price.orEmpty()}"
                )

                requireContext().launchActivity(
                    SuccessPageActivity::class.java, bundle = Bundle().apply {
                        putString("PAGE_TITLE", getString(R.string.text_purchase_success))
                        putParcelable("PAGE_DATA", pageData)
                    }
                )


            } else {
                showToast(getString(R.string.something_went_wrong))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logPurchaseEvent() {
        AnalyticsHelper.logOfferPurchased(
            offerType = OffersFragment.offersTag,
            screenName = getAnalyticsScreenName(),
            location = "",
            status = ""
        )
    }

    override fun createBinding(): TongOffersChildBinding {
        // Inflated with no parent and not attached here.
        return TongOffersChildBinding.inflate(layoutInflater, null, false)
    }

    override fun setupViews() {
        // The VOICE_PACK view event is logged for every page, whatever its offer type.
        AnalyticsTracker.logViewEvent(ViewEvent.VOICE_PACK)
    }



}
