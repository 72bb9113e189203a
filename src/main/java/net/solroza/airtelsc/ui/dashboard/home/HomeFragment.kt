/*
 * Builds the home screen as one vertical list of sections, then fills each section as its data
 * arrives. setupViews asks for the section settings. onSectionSettingsResponse stores the section
 * items and the section set, builds HomePageAdapter, and starts the per-section requests plus the
 * merged-offer fetch. The observers registered in setupObserver route each response to its
 * handler, which usually stops the refresh spinner and hands the data to the adapter. Resume and
 * pull-to-refresh reuse the stored section set through reloadHomePageData. EventBus registration
 * runs from onViewCreated to onDestroyView, so the scroll, pay-bill and loyalty events reach the
 * fragment only while its view exists.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.core.screenViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.repo.HomeFragmentRepository
import net.solroza.airtelsc.networking.repo.NewsRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.extension.showToast

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.HomeFragmentBinding
import net.solroza.airtelsc.core.BaseBindingFragment
import dialogs.PopupDialogFactory
import smartplan.FragmentBundleHelper
import kotlin.math.ceil
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isNetworkUnavailable
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.startActivityWithBundle
import net.solroza.airtelsc.extension.toNullableString
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.totalDue
import net.solroza.airtelsc.model.lastMonthBillAmount
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.DashboardContentResponseModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import net.solroza.airtelsc.model.bus_model.BackToTopClickBusModel
import net.solroza.airtelsc.model.bus_model.HomePageScrollToTopBusModel
import net.solroza.airtelsc.model.bus_model.PayBillClickBusModel
import net.solroza.airtelsc.model.bus_model.TapToSeeLoyaltyPointBusModel
import net.solroza.airtelsc.model.contextual_data.NoticeContextualDataResponse
import net.solroza.airtelsc.model.daily_offer.Offer
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.uniqueIdentifier
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.model.partner_offers.PartnerOffer
import net.solroza.airtelsc.model.partner_offers.PartnerOffersResponse
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel
import net.solroza.airtelsc.model.section_data.SectionsDataResponse
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.customer_service.CustomerServiceActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivityCallbacks
import net.solroza.airtelsc.ui.dashboard.DashboardViewModel
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.ui.recharge_payment.amount.BasicRechargeModel
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanAdapter2
import net.solroza.airtelsc.utils.AppStartupHelper
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Section
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.toArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The adapter, the layout manager and the section state exist only after a successful
 * section-settings response. Every data handler reaches the adapter through a safe call, so a
 * response that arrives earlier is ignored.
 */
class HomeFragment : BaseBindingFragment<HomeFragmentViewModel, HomeFragmentBinding>() {
    companion object {
        fun newInstance() = HomeFragment()

        // Whether a scroll back to the top of the list is still pending
        private var scrollToTopPending = false

        /**
         * Read-only view of the shared flag, so code outside the companion can check it but not
         * change it.
         */
        val isScrollToTopPending: Boolean
            get() = scrollToTopPending
    }

    /**
     * Scoped to the host activity, so the same instance is shared with the activity and its other
     * fragments. This fragment uses it for the app-bar scroll offset and for the merged-offer
     * request.
     */
    val dashboardViewModel: DashboardViewModel by activityViewModels()

    /** The home view model takes its repositories over the legacy API client, as the dashboard's does. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // Only this screen's own model needs its repositories; the others (the tabs' shared models) are built as usual.
        get() = screenViewModelFactory(HomeFragmentViewModel::class.java, super.defaultViewModelProviderFactory) {
            // The same common parameters feed all three repositories. The user-details and news
            // repositories also get the fragment's lifecycleScope, so coroutines they launch there
            // end with the fragment's lifecycle.
            val params = ApiClient.commonRepoParams
            HomeFragmentViewModel(
                HomeFragmentRepository(params),
                UserDetailsRepository(lifecycleScope, params),
                NewsRepository(lifecycleScope, params)
            )
        }

    /**
     * Assigned in onAttach with a safe cast, so it stays null when the host activity does not
     * implement DashboardActivityCallbacks. The balance and bill updates to the host are then
     * skipped.
     */
    private var dashboardHost: DashboardActivityCallbacks? = null
    /**
     * Created only in setupHomePageAdapter. Code that may run earlier either checks isInitialized
     * or wraps the access in try/catch, because reading an unset lateinit property throws.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    var homePageAdapter: HomePageAdapter? = null
        private set

    private var isInitialLoad = false
    /**
     * Makes markDashboardEmpty act once. After the first empty result, later empty results leave
     * hasDashboardContent unchanged.
     */
    private var isEmptyStateShown = false
    var hasDashboardContent = true // Track if dashboard has content to display

    var isSmartPlanEnabled = false
        private set
    /**
     * The same list instance goes to the HomePageAdapter constructor. onSectionSettingsResponse
     * clears and refills it in place, and handleInnerArgument searches it for the advertisements
     * row.
     */
    private val sectionItems = mutableListOf<HomeSectionItem>()
    /**
     * Starts as an empty set, not null, so a reload before the settings arrive calls
     * getHomePageData with no sections. The settings response replaces it.
     */
    private var sections: HashSet<Section>? = HashSet()
    var scrollPosition = 0
    var sectionMap = HashMap<String, String>()
    var selectedTab: String = ""

    /**
     * Callbacks given to the adapter for the smart plan row. A slider change resets the fragment's
     * bundle, a price request fetches the current combination's price, and a confirmation does
     * both. A reset does nothing here.
     */
    private val smartPlanListener = object : SmartPlanAdapter2 {
        override fun onSliderChanged(sliderKey: String) {
            FragmentBundleHelper.resetBundle(this@HomeFragment)
        }

        override fun onPriceRequested() {
            fetchCurrentCombinationPrice()
        }

        override fun onPlanConfirmed() {
            // On confirm, the bundle is reset before the price is fetched.
            FragmentBundleHelper.resetBundle(this@HomeFragment)
            fetchCurrentCombinationPrice()
        }

        override fun onPlanReset() {

        }
    }

    override fun setupObserver() {
        observeResponseLiveData(viewModel.quickLinksLiveData, ::onQuickLinkResponse)

        observeResponseLiveData(viewModel.prePaidBalanceLiveData, ::onPrepaidBillResponse)

        observeResponseLiveData(viewModel.postPaidBillLiveData, ::onPostpaidBillResponse)

        observeResponseLiveData(viewModel.advertisementsLiveData, ::onAdvertisementsResponse)

        observeResponseLiveData(viewModel.sectionSettingsLiveData, ::onSectionSettingsResponse)

        observeResponseLiveData(viewModel.subscribedPlansLiveData, ::onSubscribedPlansResponse)

        observeResponseLiveData(viewModel.popularOffersLiveData, ::onPopularOfferResponse)

        observeResponseLiveData(viewModel.loyaltyPointLiveData, ::onLoyaltyPointResponse)

        // Dashboard content and partner-offer eligibility are observed directly as LiveDataModel.
        // The other streams go through observeResponseLiveData with typed ApiResponse handlers.
        viewModel.dashboardContentLiveData.observe(viewLifecycleOwner, this::onDashboardContentResponse)

        observeResponseLiveData(viewModel.newsLiveData, ::onFetchNewsResponse)

        observeResponseLiveData(
            viewModel.partnerOffersLiveData,
            ::onPartnerOffersLiveDataResponse
        )

        observeResponseLiveData(viewModel.smartPlanMatrixLiveData, this::onLoadSmartPlanMatrix)

        observeResponseLiveData(viewModel.smartPlanValueLiveData, this::onLoadSmartPlanValue)

        viewModel.checkPartnerOfferEligibilityLiveData.observe(viewLifecycleOwner, this::onCheckPartnerOfferEligibilityLiveDataResponse)

        observeResponseLiveData(viewModel.contextualCardLiveData, ::onContextualCardResponse)

        // Each app-bar offset is passed to scrollListBy, which scrolls the list vertically by that
        // many pixels.
        dashboardViewModel.appBarScrollOffset.observe(viewLifecycleOwner, this::scrollListBy)

        // The handler runs only when the response, its body and its offers list are all non-null.
        // Otherwise the daily-offer timestamp is not updated.
        observeResponseLiveData(viewModel.dailyOfferResponseLiveData, processResponse = { response ->
            response?.response?.offers?.let {
                onDailyOffersLoaded(it)
            }
        })
    }

    /**
     * Order matters here. The shared flag is cleared and the refresh control is wired before the
     * section settings are requested, since every later data request is chained from that
     * response. The inner-argument scroll is posted with a delay, so it runs after this method
     * returns.
     */
    override fun setupViews() {
        scrollToTopPending = false // Reset pending flag on screen load
        setupSwipeRefresh()
        AppStartupHelper.initialize()
        viewModel.loadSectionSettings()
        handleInnerArgument()
        setupCustomerServiceClick()

    }

    /**
     * Inflated without a parent and not attached, leaving attachment to the fragment framework.
     */
    override fun inflateViewBinding() = HomeFragmentBinding.inflate(layoutInflater, null, false)

    private fun setupSwipeRefresh() {
        // No scale animation; the spinner's start offset is 0 px and its end offset is 50 px.
        binding.refreshLayout.setProgressViewOffset(false, 0, 50)
        binding.refreshLayout.setColorSchemeColors(
            requireContext().getColorCompat(
                R.color.gray
            ), requireContext().getColorCompat(R.color.purple)
        )
        binding.refreshLayout.setOnRefreshListener {
            onUserPulledToRefreshHomePageData()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the event.
     */
    @Subscribe
    fun onBackToTopClicked(model: BackToTopClickBusModel) {
        // The event can arrive before the first section-settings response has created the layout
        // manager; in that case nothing happens and the pending flag stays as it was.
        if (::linearLayoutManager.isInitialized) {
            linearLayoutManager.scrollToPosition(0)
            scrollToTopPending = false // Clear pending flag after scrolling
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The safe cast yields null instead of throwing when the activity does not implement
            // the callbacks.
            dashboardHost = activity as? DashboardActivityCallbacks
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        logInfo("onDestroyView() called", TAG)
        // Pairs with the registration in onViewCreated, so no bus event reaches handlers that
        // touch binding after the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Both overloads are named onHomeBottomNavClicked; EventBus chooses between them by event
     * class. This one animates the scroll, unlike the instant jump in onBackToTopClicked.
     */
    @Subscribe
    fun onHomeBottomNavClicked(model: HomePageScrollToTopBusModel) {
        binding.homePageRecyclerView.smoothScrollToPosition(0)
        scrollToTopPending = false // Clear pending flag after scrolling
    }

    override fun onResume() {
        super.onResume()
        logInfo("onResume() called", TAG)

        // A pending forced refresh wins over the periodic check. The flag is cleared first, so
        // each request causes one reload; the cached responses are then cleared. Either branch
        // reloads only when sections is non-null.
        if (ApiManager.homeRefreshRequired) {
            ApiManager.homeRefreshRequired = false
            ApiManager.clearCachedResponses()
            reloadHomePageData()
        } else if (ApiManager.shouldRefreshOnResume()) {
            ApiManager.resetApiCache()
            reloadHomePageData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeBottomNavClicked(model: PayBillClickBusModel) {
        // Each pay-bill event observes the LiveData returned by a fresh summary request. The
        // last-month amount comes from that response, and the total due comes from the bill cached
        // in ApiManager; both default to 0.0.
        observeResponseLiveData(viewModel.loadPostPaidUserBillSummary(), { response ->
            val lastMonthDueAmount = response?.response?.lastMonthBillAmount() ?: 0.0
            val totalDueAmount = ApiManager.postpaidBill?.totalDue() ?: 0.0

            // A negative total skips the chooser and opens payment with the raw value; for
            // example, a total of -120.5 is sent as amount "-120.5". Zero or a positive total
            // shows the bottom sheet.
            if (totalDueAmount < 0) {
                val basicRechargeModel = BasicRechargeModel(
                    scenario = RechargeScenarios.BILL_PAY,
                    amount = totalDueAmount.toString(),
                    msisdn = GlobalVariable.pin.toNullableString() ?: "",
                )
                openRechargePayment(basicRechargeModel)

            } else {
                val instance = PayBillBottomSheetDialog.newInstance(
                    totalDueAmount, lastMonthDueAmount
                )

                instance.setOnAmountSelected {
                    // The chosen amount is rounded up for rechargePrice. For example, a total due
                    // of 349.2 becomes "350.0". The amount field keeps the unrounded total
                    // whichever option is picked, and any other AmountType gives an empty price.
                    val type = when (it) {
                        PayBillBottomSheetDialog.AmountType.TOTAL_DUE -> ceil(totalDueAmount)
                            .toString()

                        PayBillBottomSheetDialog.AmountType.LAST_MONTH -> ceil(lastMonthDueAmount)
                            .toString()

                        else -> ""
                    }
                    val basicRechargeModel = BasicRechargeModel(
                        scenario = RechargeScenarios.BILL_PAY,
                        amount = totalDueAmount.toString(),
                        msisdn = GlobalVariable.pin.toNullableString() ?: "",
                        rechargePrice = type
                    )

                    openRechargePayment(basicRechargeModel)
                }
                instance.show(childFragmentManager, "")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoReceived(info: UserInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTapToSeeLoyaltyPointTapped(mode: TapToSeeLoyaltyPointBusModel) {
        logInfo("onTapToSeeLoyaltyPointTapped() called", TAG)

        // Rapid repeated taps are dropped before any network check.
        if (Utils.isRapidClick()) {
            return
        }

        if (!requireActivity().isNetworkUnavailable()) {
            // The flag is set before the fetch because onLoyaltyPointResponse passes points to the
            // adapter only while it is true.
            viewModel.tapToSeePointBalanceClicked = true
            viewModel.fetchLoyaltyPointBalance()
        } else
            showToast(getString(R.string.connection_check_message))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration happens after super.onViewCreated, so the view exists before any subscriber
        // method can run.
        EventBus.getDefault().register(this)
    }

    /**
     * Marks the dashboard as having no content, only the first time
     * it is found empty.
     */
    private fun markDashboardEmpty() {
        if (!isEmptyStateShown) {
            hasDashboardContent = false
            isEmptyStateShown = true
        }
    }


    private fun handleInnerArgument() {
        arguments?.getString("INNER_ARG")?.let {
            when (it) {
                "INNER_SECTION_BANNER" -> {
                    // After 2000 ms, scrolls to adapter position 5 with no offset. If the layout
                    // manager has not been created by then, the access throws and the exception is
                    // swallowed.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            try {
                                linearLayoutManager.scrollToPositionWithOffset(5, 0)
                            } catch (e: Exception) {
                            }
                        },
                        2000
                    )
                }

                "INNER_WHATS_NEW" -> {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // indexOfFirst returns -1 when no advertisements item exists,
                            // including when sectionItems is still empty at the time this runs.
                            val advIndex = sectionItems.indexOfFirst {
                                it.viewType() == HomeSectionViewType.ITEM_ADVERTISEMENTS
                            }

                            binding.homePageRecyclerView.scrollToPosition(advIndex)
                        },
                        2000
                    )
                }

                else -> {

                }
            }
        }
    }

    /**
     * The View parameter lets this method be passed as a click-listener reference.
     */
    private fun openCustomerService(view: View) {
        requireActivity().openActivity(CustomerServiceActivity::class.java)
    }

    fun onQuickLinkResponse(response: ApiResponse<QuickLinkModel>?) {
        logInfo("onQuickLinkResponse() called", TAG)

        // Any of these responses ends the refresh indicator, whatever its outcome, so the spinner
        // stops at the first response to arrive after a refresh.
        binding.refreshLayout.isRefreshing = false

        response?.response?.embedded?.quickLinks?.let {
            // A null mapping result leaves the adapter's quick links unchanged.
            viewModel.mapQlWithLocals(it)?.let { mappedList ->
                homePageAdapter?.setQuickLinks(mappedList)
            }
        }
    }

    fun onPrepaidBillResponse(response: ApiResponse<CurrentPrepaidBalance>?) {
        logInfo("onPrepaidBillResponse() called", TAG)

        binding.refreshLayout.isRefreshing = false

        if (response?.success != true) {
            return
        }
        val balance = response.response
        // The host activity is told about the balance before the list row is updated; the bill
        // handler below uses the same order.
        dashboardHost?.onPrepaidBalanceUpdated(balance)
        homePageAdapter?.setPrepaidBalance(balance)
    }

    fun onPostpaidBillResponse(response: ApiResponse<CurrentPostpaidBill>?) {
        logInfo("onPostpaidBillResponse() called", TAG)

        binding.refreshLayout.isRefreshing = false

        if (response?.success != true) {
            return
        }
        val bill = response.response
        dashboardHost?.onPostpaidBillUpdated(bill)
        homePageAdapter?.setPostpaidBill(bill)
    }

    fun onDashboardContentResponse(model: LiveDataModel) {
        logDebug("onDashboardContentResponse() called", TAG)

        // Clears the initial-load flag on the first content response; later calls find it already
        // false.
        if (isInitialLoad) {
            isInitialLoad = false
        }

        // A failed response and an empty or null content list both go through markDashboardEmpty;
        // this handler updates flags only and never touches the adapter.
        if (model.success) {
            val itemResponse = model.response as DashboardContentResponseModel?
            // Check if dashboard content list is empty
            if (itemResponse?.dashboard_contents.isNullOrEmpty()) {
                markDashboardEmpty()
            } else {
                hasDashboardContent = true
            }
        } else
            markDashboardEmpty()


    }

    fun onLoyaltyPointResponse(response: ApiResponse<LoyaltyPointBalanceModel>?) {
        logInfo("onLoyaltyPointResponse() called", TAG)

        binding.refreshLayout.isRefreshing = false

        // Points reach the adapter only after the user has tapped to see them, so loyalty
        // responses before that are ignored.
        if (viewModel.tapToSeePointBalanceClicked)
            homePageAdapter?.setLoyaltyPoints(response?.response)
    }

    fun onFetchNewsResponse(response: ApiResponse<NewsResponse>?) {
        logInfo("onFetchNewsResponse() called", TAG)
        binding.refreshLayout.isRefreshing = false
        if (response?.success == true) {
            response.response?.let {
                homePageAdapter?.setNews(it)
            }
        }
    }

    /**
     * Keeps only packages whose homepage flag is true (null counts as false). Each kept package's
     * addedToFavourite is set on the package object itself, by matching its unique identifier
     * against the saved favourites.
     */
    fun onMergeOfferResponse(response: ApiResponse<MergedOfferResponseModel>?) {
        if (response?.success == true) {
            response.response?.dataPackages?.let { packages ->
                // Filter packages marked for home page display
                val homePagePackages = ArrayList<DataPackage>()
                val favoriteIdentifiers = PreferenceManager.getFavInternetPacks()
                packages.forEach {
                    if (it.homepage == true) {
                        homePagePackages.add(it)
                        // Check if this package is in user's favorites
                        it.addedToFavourite =
                            favoriteIdentifiers.contains(it.uniqueIdentifier())
                    }
                }

                // Favourites first, then keep at most nine packages
                val hotDealPackages = homePagePackages.toList()
                    .sortedByDescending { it.addedToFavourite }
                    .take(9)
                    .toArrayList()

                logDebug(hotDealPackages.size.toString(), "HotDeals")
                homePageAdapter?.setHotDealPackages(hotDealPackages)

            }
        }
    }

    fun onPopularOfferResponse(response: ApiResponse<PopularOffersResponseModel>?) {
        logInfo("onPopularOfferResponse() called", TAG)

        binding.refreshLayout.isRefreshing = false

        // Failures while setting popular offers are caught and printed, so one bad section does
        // not abort the fragment.
        try {
            if (response?.success == true) {
                response?.let {
                    homePageAdapter?.setPopularOffers(it.response)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onSectionSettingsResponse(response: ApiResponse<SectionsDataResponse>?) {
        try {
            if (response?.success == true) {
                // The pair holds the ordered section items and the section set used for requests.
                response.response?.toHomeSectionList()?.let { pair ->
                    sectionItems.clear()
                    sectionItems.addAll(pair.first)
                    sections = pair.second

                    // The adapter is rebuilt before any data request starts, so that handlers find
                    // a non-null adapter holding the new items.
                    setupHomePageAdapter()

                    // Requests the data for each listed section; the merged-offer fetch follows
                    // separately through the activity's view model.
                    viewModel.getHomePageData(pair.second)

                    fetchMergedOffers()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onSubscribedPlansResponse(response: ApiResponse<SubscribedPlanResponseModel>?) {
        logInfo("onSubscribedPlansResponse() called", TAG)

        binding.refreshLayout.isRefreshing = false

        try {
            if (response?.success == true) {
                response?.let {
                    homePageAdapter?.setSubscribedPlan(it.response)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onAdvertisementsResponse(response: ApiResponse<RobiAdvertisements>?) {
        try {
            if (response?.success == true)
                response.response.let {
                    homePageAdapter?.setAdvertisements(it)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onContextualCardResponse(response: ApiResponse<NoticeContextualDataResponse>?) {
        // The popup depends only on its preference and on a popup being present, not on the
        // success flag. The card needs both success and its own preference.
        if (PreferenceManager.isNoticePopupEnabled()) {
            response?.response?.popup?.let { popup ->
                activity?.supportFragmentManager?.let { fragmentManager ->
                    val dialog = PopupDialogFactory.newInstance(popup) {}
                    dialog.show(fragmentManager, PopupDialogFactory.javaClass.simpleName)
                }
            }
        }

        if (response?.success == true && PreferenceManager.isContextualCardEnabled()) {
            homePageAdapter?.setContextualNotice(response.response)
        }
    }

    fun onDailyOffersLoaded(offers: List<Offer>) {
        // Each delivered offer list overwrites the stored timestamp with the current time.
        PreferenceManager.setFirstTimeDailyOffer(System.currentTimeMillis())
        homePageAdapter?.setDailyOffers(offers)
    }

    fun onUserPulledToRefreshHomePageData() {
        logInfo("onUserPulledToRefreshHomePageData() called", TAG)

        // Pull-to-refresh: clear cache flag and force refresh
        if (ApiManager.shouldCallApi2()) {
            if (requireActivity().isNetworkUnavailable()) {
                showToast(getString(R.string.connection_check_message))
                binding.refreshLayout.isRefreshing = false
            } else {
                ApiManager.resetApiCache()
                reloadHomePageData()
            }
        } else
            binding.refreshLayout.isRefreshing = false
    }

    fun onPartnerOffersLiveDataResponse(response: ApiResponse<PartnerOffersResponse>?) {
        // shouldProceedToSuccess is checked before the success flag. A null offers list becomes an
        // empty list, and null offers are dropped before the adapter sees them.
        if (response == null || !shouldProceedToSuccess(response))
            return  // Exit if the response does not meet the criteria
        if (response.success)
            response.response?.let {
                homePageAdapter?.setEliteDiscountOffers(ArrayList(it.offers.orEmpty().filterNotNull()))
            }
    }

    private fun onCheckPartnerOfferEligibilityLiveDataResponse(model: LiveDataModel) {
        // An eligibility result of any kind only dismisses the loader.
        dismissLoader()
    }


    private fun scrollListBy(dy: Int) {
        binding.homePageRecyclerView.scrollBy(0, dy)
    }

    private fun onPartnerOfferClicked(offer: PartnerOffer) {
    }

    private fun openRechargePayment(basicRechargeModel: BasicRechargeModel) {
        // The recharge model travels to RechargePaymentActivity as a Parcelable under this key.
        requireContext().startActivityWithBundle(RechargePaymentActivity::class.java, Bundle().also {
            it.putParcelable("keyBasicRechargeModel", basicRechargeModel)
        })
    }

    fun fetchMergedOffers() {
        // Each call observes the LiveData returned by a new fetchMergedOffers call on the
        // activity-scoped view model.
        observeResponseLiveData(dashboardViewModel.fetchMergedOffers(), ::onMergeOfferResponse)
    }

    private fun reloadHomePageData() {
        // With sections null nothing reloads, including the merged offers.
        sections?.let {
            viewModel.getHomePageData(it)
            fetchMergedOffers()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCustomerServiceClick() {
        binding.customerService.setOnClickListener(::openCustomerService)
    }

    private fun setupHomePageAdapter() {
        // A new layout manager is made on every settings response, so the list and the scroll
        // helpers always use the current one.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        homePageAdapter = HomePageAdapter(
            sectionItems,
            smartPlanListener,
            ::onPartnerOfferClicked,
        )

        binding.homePageRecyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = homePageAdapter
            // Nested scrolling stays on so the list can scroll together with an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = true
        }

        // Shrink the customer service button while scrolling down, extend it while scrolling up
        binding.homePageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The button changes only when its state differs from the scroll direction: shrink
                // on downward scroll while extended, extend on upward scroll while shrunk. A dy of
                // zero changes nothing.
                if (dy > 0 && binding.customerService.isExtended) {
                    binding.customerService.shrink()
                } else if (dy < 0 && !binding.customerService.isExtended) {
                    binding.customerService.extend()
                }
            }
        })

        // Load smart plan data after adapter is ready
        initEasyPlan()
    }
}
