/*
 * Shows the user's personalised offers as a list of banners and opens the matching purchase or
 * info screen when one is tapped. On create and on every pull-to-refresh, the view model is asked
 * to load offers, and each finished result comes back through observeLiveData into
 * onPopularOfferResponse. That method stops the refresh spinner and hands successful bodies to
 * showPopularOffers, which builds a fresh banner adapter. A banner tap goes to onBannerClick,
 * which picks a handler from the offer's type string; each handler reads its own embedded payload
 * and does nothing if that payload is missing.
 */
package net.solroza.airtelsc.ui.just_for_you_details

import net.solroza.airtelsc.core.screenViewModelFactory
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import net.solroza.airtelsc.databinding.JustForYouDetailsBinding
import net.solroza.airtelsc.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.navigateToBinge
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.startActivityClearTask
import net.solroza.airtelsc.extension.startActivityWithBundle
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.popular_offers.Offer
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.purchase.RechargeOfferPurchaseActivity
import net.solroza.airtelsc.ui.rabbithole.showRabbitholeConsentDialog
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.ui.recharge_payment.amount.BasicRechargeModel
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.ui.t_sports.showTSportsConsentDialog
import net.solroza.airtelsc.ui.win.showWinConsentDialog
import net.solroza.airtelsc.utils.AppStartupHelper
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios

@AndroidEntryPoint
class JustForYouDetailsActivity :
    CoreBaseWithBackActivity<JustForYouDetailsViewModel, JustForYouDetailsBinding>() {
    /**
     * Cleared the first time a response arrives without a body, so the spinner-and-empty-list
     * placeholder is shown at most once per activity instance; later bodiless responses leave the
     * list alone.
     */
    private var isInitialLoad = true

    /** The screen's view model needs the user details repository. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = screenViewModelFactory(JustForYouDetailsViewModel::class.java) {
            // The repository is given this activity's lifecycleScope and the shared request
            // parameters from ApiClient.
            JustForYouDetailsViewModel(UserDetailsRepository(lifecycleScope, ApiClient.commonRepoParams))
        }

    override fun inflateBinding(): JustForYouDetailsBinding {
        return JustForYouDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JustForYouDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request starts before the observer is attached; LiveData hands its latest value to a
        // new active observer, so a result posted in between is still delivered.
        loadPopularOffers()
        observeLiveData(viewModel.popularOffersLiveData, ::onPopularOfferResponse)

        initListener()
    }

    override fun initObservers() {
    }

    /** Hands each finished request (success or error, not loading) to [onResult]. */
    private fun <T> observeLiveData(liveData: LiveData<Resource<T>>, onResult: (T?) -> Unit) {
        // Loading states are dropped, so the callback runs once per completed request; an error
        // result passes whatever data it carries, which may be null.
        liveData.observe(this) { if (it.status != Status.LOADING) onResult(it.data) }
    }

    override fun initTitleView(tvTitle: TextView) {
        tvTitle.text = getString(R.string.just_for_you)
    }

    private fun initListener() {
        // Pull-to-refresh reruns the same request; the spinner is switched off again in
        // onPopularOfferResponse.
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadPopularOffers()
        }
    }

    private fun loadPopularOffers() {
        viewModel.loadPopularOffers()
    }

    private fun onPopularOfferResponse(apiResponse: ApiResponse<PopularOffersResponseModel>?) {
        logDebug("onPopularOfferResponse() called", TAG)
        // The spinner is stopped for every completed result, before the body is read, so a failed
        // or throwing response does not leave it spinning.
        binding.swipeRefreshLayout.isRefreshing = false
        try {
            // A null or unsuccessful response changes nothing else, so the banners already shown
            // stay on screen.
            if (apiResponse != null && apiResponse.success) {
                showPopularOffers(apiResponse.response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPopularOffers(popularOffersResponseModel: PopularOffersResponseModel?) {
        if (popularOffersResponseModel != null) {
            binding.swipeRefreshLayout.isRefreshing = false
            val offers = popularOffersResponseModel.offers
            // A present but empty offer list does not replace the adapter, so the previous banners
            // remain.
            if (!offers.isNullOrEmpty()) {
                val justForYouDetailsBannerAdapter =
                    JustForYouDetailsBannerAdapter(ArrayList(offers)) { onBannerClick(it) }
                binding.recyclerView.run {
                    adapter = justForYouDetailsBannerAdapter
                    setHasFixedSize(true)
                }
            }
        } else if (isInitialLoad) {
            isInitialLoad = false
            binding.swipeRefreshLayout.isRefreshing = true
            val justForYouDetailsBannerAdapter =
                JustForYouDetailsBannerAdapter(java.util.ArrayList()) { onBannerClick(it) }
            binding.recyclerView.run {
                adapter = justForYouDetailsBannerAdapter
                setHasFixedSize(true)
            }
        }
    }

    private fun onBannerClick(offer: Offer) {
        // Types are matched as exact strings; an unknown or null type makes the tap do nothing.
        when (offer.offerType) {
            "recharge" -> openRechargeOffer(offer)
            "bundle" -> openBundleOffer(offer)
            "data_pack" -> openDataPackOffer(offer)
            "webview" -> openWebViewOffer(offer)
            "easyplan" -> showEasyPlanOffer(offer)
            "voice" -> openVoiceOffer()
            "recharge_pack" -> openRechargePackOffer(offer)
            "page" -> openRedirectPageOffer(offer)
        }
    }

    private fun showEasyPlanOffer(offer: Offer) {
        // Only the first of the easy-plan values is used. If any link in the chain is null or the
        // values are empty, the user gets a toast instead of navigation.
        val easyPlanCombinationKey =
            offer.embedded?.easyPlan?.values?.firstOrNull()
        if (easyPlanCombinationKey != null) {
            val bundle = Bundle()
            bundle.putString(
                "COMBINATION_KEY_TO_SHOW",
                easyPlanCombinationKey
            )
            startActivityWithBundle(
                SmartPlanNewActivity::class.java,
                bundle
            )
        } else {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun openDataPackOffer(offer: Offer) {
        val dataPack = offer.embedded?.dataPackOffer

        // Without an embedded data-pack payload the tap is silently ignored, unlike the easy-plan
        // case, which shows a toast.
        dataPack?.let { packOffer ->

            val dataPackageModel = DataPackage(
                planId = packOffer.planId,
                displayName = packOffer.displayName,
                dataVolume = packOffer.dataVolume,
                tariffWithVat = packOffer.tariffWithVat,
                validity = packOffer.validity?.toIntOrNull(),
                validityText = packOffer.validityText,
                newValidity = packOffer.newValidity,
                autoRenew = packOffer.autoRenewal,
                earnPoint = packOffer.earnPoint,
                brief = packOffer.brief,
                expireAt = packOffer.expireAt,
            )


            // The confirm screen is reached from both data-pack and bundle offers. COMING_TO is
            // PURCHASE_DATA here and PURCHASE_BUNDLE in openBundleOffer, and the model goes under
            // PURCHASE_PARAMETERS in both cases.
            val intent = Intent(this, ConfirmPurchaseActivity::class.java)
            intent.putExtra("COMING_TO", "PURCHASE_DATA")
            intent.putExtra("PURCHASE_PARAMETERS", dataPackageModel)
            startActivity(intent)
        }
    }

    private fun openWebViewOffer(offer: Offer) {
        val url = offer.embedded?.webViewOffer?.redirectUrl

        url?.let {
            // Branches are tried in order and the first match wins, so a URL containing several of
            // these markers goes to the earliest one. For example, a URL holding both
            // GlobalVariable.tariffName and GlobalVariable.mainTitle goes to navigateToBinge.
            when {
                it.contains(GlobalVariable.tariffName) -> {
                    navigateToBinge(this@JustForYouDetailsActivity, url = it)
                }

                // This branch matches on a fixed host string appearing anywhere in the URL and
                // shows a consent dialog before anything opens.
                it.contains("www.rabbitholebd.com") -> {
                    showRabbitholeConsentDialog(it)
                }

                it.contains(GlobalVariable.mainTitle) -> {
                    showTSportsConsentDialog(it)
                }

                (it.contains(GlobalVariable.subTitle) || it.contains("https://win2gain.com")) -> {
                    showWinConsentDialog(it)
                }

                else -> {
                    val bundle = Bundle()
                    bundle.putString("WebUrl", it)
                    startActivityWithBundle(WebViewActivity::class.java, bundle)
                }
            }
        }
    }

    private fun openBundleOffer(offer: Offer) {
        val bundleOffer = offer.embedded?.bundleOffer

        bundleOffer?.let { bundleOffer ->
            val bundleItem = BundleItem(
                bundleId = bundleOffer.bundleId,
                bundleName = bundleOffer.bundleName,
                description = bundleOffer.description,
                details = bundleOffer.details,
                price = bundleOffer.price,
                validity = bundleOffer.validity,
                validityText = bundleOffer.validityText,
                validityUnit = bundleOffer.validityUnit,
                usageTime = bundleOffer.usageTime,
                autoRenew = bundleOffer.autoRenew,
                earnPoint = bundleOffer.earnPoint,
                expireAt = bundleOffer.expireAt,
            )

            // Same confirm screen and extra keys as the data-pack flow, with a BundleItem copied
            // field by field from the embedded bundle offer.
            val intent = Intent(this, ConfirmPurchaseActivity::class.java)
            intent.putExtra("COMING_TO", "PURCHASE_BUNDLE")
            intent.putExtra("PURCHASE_PARAMETERS", bundleItem)
            startActivity(intent)
        }
    }

    private fun openRechargeOffer(offer: Offer) {
        val initialRechargeAmount =
            offer.embedded?.rechargeOffer?.rechargeAmount

        // Only the amount is taken from the offer. The recharge uses the BASIC scenario and
        // GlobalVariable.pin as the number to recharge.
        initialRechargeAmount?.let {
            val basicRechargeModel = BasicRechargeModel(
                scenario = RechargeScenarios.BASIC,
                msisdn = GlobalVariable.pin,
                amount = initialRechargeAmount
            )
            val intent = Intent(this, RechargePaymentActivity::class.java)
            intent.putExtra("keyBasicRechargeModel", basicRechargeModel)
            startActivity(intent)
        }
    }

    private fun openVoiceOffer() {
        val bundle = Bundle()
        bundle.putString("PAGE_NAME", "PAGE_OFFERS")
        bundle.putString("INNER_PAGE", "INNER_PAGE_VOICE")
        // Voice offers carry no payload; they restart the dashboard with a cleared task and ask
        // it, through extras, to open the voice section of its offers page.
        startActivityClearTask(DashboardActivity::class.java, bundle, true)
    }

    private fun openRechargePackOffer(offer: Offer) {
        val singleRechargeOffer =
            offer.embedded?.rechargePackOffer

        singleRechargeOffer?.let { packOffer ->
            val bundle = Bundle()
            // Unlike the data-pack and bundle flows, the embedded recharge pack is passed on as a
            // parcelable without being converted.
            bundle.putParcelable(
                "tapped_recharge_offer", packOffer
            )
            startActivityWithBundle(RechargeOfferPurchaseActivity::class.java, bundle)
        }
    }

    private fun openRedirectPageOffer(offer: Offer) {
        val redirectPage =
            offer.embedded?.redirectToPageOffer?.redirectPage

        redirectPage?.let {
            // Navigation for "page" offers is left to AppStartupHelper; a null redirect page makes
            // the tap do nothing.
            AppStartupHelper.openRedirectPage(
                context = this,
                redirectPage = redirectPage
            )
        }
    }
}
