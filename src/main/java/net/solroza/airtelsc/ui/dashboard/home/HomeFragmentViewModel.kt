/*
 * Supplies the dashboard home screen with data: each section's request is started by setting a
 * value on a private trigger MutableLiveData, and the paired public LiveData built with switchMap
 * builds a fresh request from that value. getHomePageData is the entry point; it chooses the
 * postpaid or prepaid balance call, always loads subscribed plans, and starts other work only for
 * sections in the given set. Personalized quick links are derived from state read from ApiManager,
 * GlobalVariable and PreferenceManager by the check…Clause methods, while mapQlWithLocals filters
 * backend links against the on-device set and splits them into pages of eight. Partner
 * eligibility, merged offers and shake purchases report through plain MutableLiveData holders
 * instead of triggers. Trigger setters use setValue, so they must be called on the main thread.
 */
package net.solroza.airtelsc.ui.dashboard.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.extractMessage
import net.solroza.airtelsc.extension.isToday
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logTrace
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.BillHistoryModel
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import net.solroza.airtelsc.model.contextual_data.NoticeContextualDataResponse
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.model.daily_offer.DailyOfferResponseModel
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.partner_offers.PartnerOffersResponse
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.model.quick_link_model.QuickLink
import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel
import net.solroza.airtelsc.model.section_data.SectionsDataResponse
import net.solroza.airtelsc.model.shake_offer.ShakeOfferResponse
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewValueResModel
import net.solroza.airtelsc.model.totalRemainingData
import net.solroza.airtelsc.model.totalRemainingVoice
import net.solroza.airtelsc.networking.repo.HomeFragmentRepository
import net.solroza.airtelsc.networking.repo.NewsRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.quick_links.QuickLinkPages
import net.solroza.airtelsc.utils.AppStartupHelper
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Section

/**
 * repository supplies homeApiService for the partner eligibility call, and userDetailsRepository
 * supplies the postpaid bill summary.
 */
class HomeFragmentViewModel(
    val repository: HomeFragmentRepository,
    val userDetailsRepository: UserDetailsRepository,
    val newsRepository: NewsRepository
) : BaseViewModel() {

    //region Fields
    var tapToSeePointBalanceClicked = false

    /**
     * Pattern repeated below: every setValue on a trigger, even of the same Unit, makes switchMap
     * drop the previous request LiveData and build a new one; the request is only built once the
     * public LiveData has an active observer, which then receives the latest trigger value.
     */
    private val _callLoyaltyPointApi = MutableLiveData<Unit>()
    val loyaltyPointLiveData: LiveData<Resource<ApiResponse<LoyaltyPointBalanceModel>>> =
        _callLoyaltyPointApi.switchMap { getApiResponseLiveData { LoyaltyPointLiveDataRequest(this@HomeFragmentViewModel)() } }

    private val _callPrepaidBill = MutableLiveData<Unit>()
    val prePaidBalanceLiveData: LiveData<Resource<ApiResponse<CurrentPrepaidBalance>>> =
        _callPrepaidBill.switchMap { getApiResponseLiveData { PrePaidBalanceRequest(this@HomeFragmentViewModel)() } }

    private val _callPostpaidBill = MutableLiveData<Unit>()
    val postPaidBillLiveData: LiveData<Resource<ApiResponse<CurrentPostpaidBill>>> =
        _callPostpaidBill.switchMap { getApiResponseLiveData { PostPaidBillLiveDataRequest(this@HomeFragmentViewModel)() } }

    private val _callQuickLinks = MutableLiveData<Unit>()
    val quickLinksLiveData: LiveData<Resource<ApiResponse<QuickLinkModel>>> =
        _callQuickLinks.switchMap { getApiResponseLiveData { QuickLinksRequest(this@HomeFragmentViewModel)() } }

    private val _loadSubscribedPlans = MutableLiveData<Unit>()
    val subscribedPlansLiveData: LiveData<Resource<ApiResponse<SubscribedPlanResponseModel>>> =
        _loadSubscribedPlans.switchMap { getApiResponseLiveData { this@HomeFragmentViewModel.loadSubscribedPlans() } }

    private val _callPopularOfferApi = MutableLiveData<Unit>()
    val popularOffersLiveData: LiveData<Resource<ApiResponse<PopularOffersResponseModel>>> =
        _callPopularOfferApi.switchMap { getApiResponseLiveData { PopularOffersLiveDataRequest(this@HomeFragmentViewModel)() } }

    val dashboardContentLiveData by lazy { MutableLiveData<LiveDataModel>() }

    private val _callAdvertisements = MutableLiveData<Unit>()
    val advertisementsLiveData: LiveData<Resource<ApiResponse<RobiAdvertisements>>> =
        _callAdvertisements.switchMap { getApiResponseLiveData { AdvertisementsLiveDataRequest(this@HomeFragmentViewModel)() } }

    private val _callSectionSettingsApi = MutableLiveData<Unit>()
    val sectionSettingsLiveData: LiveData<Resource<ApiResponse<SectionsDataResponse>>> =
        _callSectionSettingsApi.switchMap { getApiResponseLiveData { SectionSettingsRequest(this@HomeFragmentViewModel)() } }

    private val _callShakeOffer = MutableLiveData<Unit>()
    val shakeOfferLiveData: LiveData<Resource<ApiResponse<ShakeOfferResponse>>> =
        _callShakeOffer.switchMap { getApiResponseLiveData { ShakeOfferRequest(this@HomeFragmentViewModel)() } }

    // For Shake Purchase
    val purchaseShakeOfferLiveData by lazy { MutableLiveData<LiveDataModel>() }

    private val _callNewsApi = MutableLiveData<Unit>()
    val newsLiveData: LiveData<Resource<ApiResponse<NewsResponse>>> =
        _callNewsApi.switchMap { getApiResponseLiveData { NewsLiveDataRequest(this@HomeFragmentViewModel)() } }

    /**
     * Filled by fetchMergedOffers through postValue.
     */
    val mergeOffersLiveData by lazy { MutableLiveData<LiveDataModel>() }

    private val _callPartnerApi = MutableLiveData<Unit>()
    val partnerOffersLiveData: LiveData<Resource<ApiResponse<PartnerOffersResponse>>> =
        _callPartnerApi.switchMap { getApiResponseLiveData { PartnerOffersLiveDataRequest(this@HomeFragmentViewModel)() } }

    /**
     * Receives one LiveDataModel per checkPartnerOfferEligibility call, on success or failure.
     */
    val checkPartnerOfferEligibilityLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Boolean trigger whose value (true from loadSmartPlanMatrix) is passed to
     * SmartPlanMatrixRequest as its second argument.
     */
    private val _callSmartPlanMatrixApi = MutableLiveData<Boolean>()
    val smartPlanMatrixLiveData: LiveData<Resource<ApiResponse<SmartPlanNewBundleResModel>>> =
        _callSmartPlanMatrixApi.switchMap { getApiResponseLiveData { SmartPlanMatrixRequest(this@HomeFragmentViewModel, it)() } }

    /**
     * Holds the key passed to loadSmartPlanValue; each new value builds a SmartPlanValueRequest
     * for that key.
     */
    private val _callSmartPlanApi = MutableLiveData<String>()
    val smartPlanValueLiveData: LiveData<Resource<ApiResponse<SmartPlanNewValueResModel>>> =
        _callSmartPlanApi.switchMap { getApiResponseLiveData { SmartPlanValueRequest(this@HomeFragmentViewModel, it)() } }

    private val _callContextualApi = MutableLiveData<Unit>()
    val contextualCardLiveData: LiveData<Resource<ApiResponse<NoticeContextualDataResponse>>> =
        _callContextualApi.switchMap { getApiResponseLiveData { ContextualCardLiveDataRequest(this@HomeFragmentViewModel)() } }

    //Daily Offer
    private val _dailyOfferApiCall = MutableLiveData<Unit>()
    val dailyOfferResponseLiveData: LiveData<Resource<ApiResponse<DailyOfferResponseModel>>> =
        _dailyOfferApiCall.switchMap {
            // Logged inside the switchMap lambda, so it appears when the request is actually
            // built, not when getDailyOfferFromServer sets the trigger.
            logWarning("getDailyOfferFromServer() called", "DashboardViewModel")
            getApiResponseLiveData { DailyOfferResponseLiveDataRequest(this@HomeFragmentViewModel)() }
        }


    companion object {
        /**
         * Upper bound on the personalized quick link keys kept by generatePersonalizedQuickLinks.
         */
        const val MAX_PERSONALIZED_ITEM_COUNT = 4
    }
    //endregion Fields

    //region Methods

    /* ---------------------------------------- */
    /* ----------------- Daily Offer ----------------- */
    /* ---------------------------------------- */
    fun getDailyOfferFromServer() {

        // When PreferenceManager's stored daily offer date counts as today per isToday, nothing is
        // requested; otherwise dailyOfferResponseLiveData is triggered.
        if (PreferenceManager.getFirstTimeDailyOffer().isToday(TAG)) {
            logInfo("Offer shown for the day", TAG)
        } else {
            logDebug("Getting offer of the day", TAG)
            _dailyOfferApiCall.value = Unit
        }
    }

    /* ------------------------------------------------------------- */
    /* --------------------- Personalized Quick Link --------------- */
    /* ------------------------------------------------------------- */
    /**
     *      This function returns set of quick link ids
     *
     *      Condition
     *          - postpaid users get none
     *          - balance up to 20 tk, Recharge Offer
     *          - balance up to 50 tk, My Offer
     *          - if more than 50, they get Gift Plan Quick Link.
     **/
    private fun checkAccountBalanceClause(): Set<String> {
        val currentBalance: Double
        val personalizedQls = mutableSetOf<String>()

        // Case-insensitive match on the token; postpaid users get an empty set and the balance
        // lookup is skipped.
        if (GlobalVariable.token.equals("postpaid", true)) {
            return personalizedQls
        } else {

            val prepaidBalance = ApiManager.getPrepaidBalance()
            // A missing cached balance counts as 0.0, which falls into the recharge_offer branch.
            currentBalance = if (prepaidBalance != null) {
                prepaidBalance.currentBalance()
            } else {
                0.0
            }

            // Bounds are inclusive and exactly one key is added: 20.0 gives recharge_offer, 20.01
            // and 50.0 give my_offer, 50.01 gives gift_plan.
            if (currentBalance <= 20) {
                personalizedQls.add("recharge_offer")
            } else if (currentBalance <= 50.0) {
                personalizedQls.add("my_offer")
            } else {
                personalizedQls.add("gift_plan")
            }
        }

        return personalizedQls
    }

    /**
     *      This function return set of quick link ids
     *
     *      Condition
     *          - 500 mb or less: combo pack, data pack and my plan
     *          - otherwise binge
     **/
    private fun checkDataBalanceClause(): Set<String> {

        val personalizedQls = mutableSetOf<String>()

        val subscribedPlan = ApiManager.getSubscribedPlan()

        var totalData = 0.0

        // Without a cached plan the total stays 0.0, so the low-data keys are returned.
        if (subscribedPlan != null) {
            totalData = subscribedPlan.totalRemainingData()
        }

        // 500 itself counts as low and adds three keys; anything above adds only binge. The unit
        // is whatever totalRemainingData returns.
        if (totalData <= 500) {
            personalizedQls.addAll(listOf("data_pack", "combo_pack", "my_plan"))
        } else {
            personalizedQls.add("binge")
        }

        return personalizedQls
    }

    /**
     *      This function return set of quick link ids
     *
     *      Condition
     *          - less than 10 min voice pack
     **/
    private fun checkMinuteBalanceClause(): Set<String> {
        val personalizedQls = mutableSetOf<String>()

        val subscribedPlan = ApiManager.getSubscribedPlan()

        var minuteBalance = 0

        if (subscribedPlan != null) {
            minuteBalance = subscribedPlan.totalRemainingVoice()
        }

        // Strict comparison: 9 minutes adds voice_pack, 10 does not; a missing plan counts as 0
        // minutes.
        if (minuteBalance < 10) {
            personalizedQls.add("voice_pack")
        }

        return personalizedQls
    }


    /**
     *      This function returns set of quick link ids
     *
     *      Condition
     *          if secondary account found
     **/
    private fun checkSecondaryAccountClause(): Set<String> {
        val personalizedQls = mutableSetOf<String>()

        val secondaryAccounts = ApiManager.getSecondaryAccounts()

        // A null list counts as zero accounts.
        val secondaryAccountCount = secondaryAccounts?.count() ?: 0

        logVerbose("checkSecondaryAccountClause() count: $secondaryAccountCount", TAG)

        // gift_plan needs at least one secondary account and GlobalVariable.isInitialized false;
        // if the balance clause already added it, the set in generatePersonalizedQuickLinks keeps
        // a single copy.
        if (secondaryAccountCount > 0) {
            if (!GlobalVariable.isInitialized) {
                personalizedQls.add("gift_plan")
            }
        }

        return personalizedQls
    }

    /**
     *      This function returns set of quick link ids
     *
     *      Condition
     *          if user has dual sim and none of them is registered
     **/
    private fun checkSimSlotClause(): Set<String> {

        val personalizedQns = mutableSetOf<String>()

        // mnp is added only when PreferenceManager reports multiple SIMs and
        // GlobalVariable.isInitialized is false.
        if (PreferenceManager.hasMultipleSim()) {
            if (!GlobalVariable.isInitialized) {
                personalizedQns.add("mnp")
            }
        }

        return personalizedQns
    }

    /**
        This function splits the quick links into pages
            each page holds up to 8 quick links
    **/
    private fun mapQuickLinksWithViewPager(list: List<QuickLink?>): QuickLinkPages {
        val qls: ArrayList<ArrayList<QuickLink>?> = ArrayList()
        var tempQl: ArrayList<QuickLink> = ArrayList()

        // Null entries are skipped but still advance index. A page is closed each time it reaches
        // 8 items, so 19 non-null links give pages of 8, 8 and 3.
        list.forEachIndexed { index, quickLink ->
            if (quickLink != null) {
                tempQl.add(quickLink)

                if (tempQl.size % 8 == 0 && index != 0) {
                    qls.add(tempQl)
                    tempQl = ArrayList()
                }
            }
        }

        // Adds the last partial page; when the count is an exact multiple of 8, tempQl is empty
        // here, so no empty page is added, and an empty input yields no pages.
        if (tempQl.size > 0) {
            qls.add(tempQl)
        }

        return QuickLinkPages(qls)
    }

    /* --------------------------------------------------------- */
    /* ---------------- Home Page Request Area ----------------- */
    /* --------------------------------------------------------- */

    private fun refreshQls() {
        // AppStartupHelper is refreshed before the quick links request is triggered.
        AppStartupHelper.refresh()
        loadQuickLinks()
    }

    /**
        This function map the backend qls with local qls.
        @return the quick links split into pages

        It makes the quicklinks Offline-available
    **/
    fun mapQlWithLocals(backendQls: List<QuickLink?>): QuickLinkPages {
        val onDeviceQuickLinkIds: Set<String>
        val finalQuickLinks: ArrayList<QuickLink> = ArrayList()

        // Refreshed before the keys are read so the on-device set reflects the latest refresh.
        AppStartupHelper.refresh()

        onDeviceQuickLinkIds = AppStartupHelper.localQuickLinks().keys

        // Backend order is kept; a link survives only if its key is in the local quick link map
        // and not in GlobalVariable.recentSearches, and null links are never added.
        backendQls.forEach {
            if (onDeviceQuickLinkIds.contains(it?.key)) {
                if (!GlobalVariable.recentSearches.contains(it?.key)) {
                    it?.let { it1 -> finalQuickLinks.add(it1) }
                }
            }
        }

        return mapQuickLinksWithViewPager(finalQuickLinks)
    }


    private fun callGeneratePopularOffersApi() {
        // Only logs; it is the callback registered with ApiManager for the popular offers section.
        logDebug("onAllResponse() Popular Offer Required Data Acquired!", TAG)
    }


    private fun fetchPartnerOffers() {
        _callPartnerApi.value = Unit
    }

    internal fun generatePersonalizedQuickLinks() {
        // Runs on viewModelScope's main dispatcher, so the setValue inside loadQuickLinks happens
        // on the main thread.
        viewModelScope.launch {

            val lastVisitedQls = PreferenceManager.getLastVisitedQuickLink()

            logDebug("onAllApiResponse() lastVisitedQuickLink: $lastVisitedQls", TAG)

            // Insertion-ordered set: the clause order below sets the priority, and a key produced
            // by several clauses counts once.
            val personalizedKeys = mutableSetOf<String>()

            checkDataBalanceClause().let { resultKeys ->
                if (resultKeys.isNotEmpty()) {
                    personalizedKeys.addAll(resultKeys)
                }
            }


            // The last visited quick link ranks second, after the data balance keys.
            if (lastVisitedQls != null) {
                if (lastVisitedQls.isNotEmpty()) {
                    personalizedKeys.add(lastVisitedQls)
                }
            }

            checkAccountBalanceClause().let { resultKeys ->
                if (resultKeys.isNotEmpty()) {
                    personalizedKeys.addAll(resultKeys)
                }
            }

            checkMinuteBalanceClause().let { resultKeys ->
                if (resultKeys.isNotEmpty()) {
                    personalizedKeys.addAll(resultKeys)
                }
            }

            checkSecondaryAccountClause().let { resultKeys ->
                if (resultKeys.isNotEmpty()) {
                    personalizedKeys.addAll(resultKeys)
                }
            }

            checkSimSlotClause().let { resultKeys ->
                if (resultKeys.isNotEmpty()) {
                    personalizedKeys.addAll(resultKeys)
                }
            }

            logTrace("onAllApiResponse() personalizedKeys: $personalizedKeys", TAG)

            // take keeps the first four keys in insertion order. Example: low data adds three keys
            // and a last visited key fills the fourth slot, so the account, minute, secondary and
            // SIM keys are dropped.
            val finalizedKeys = personalizedKeys.take(MAX_PERSONALIZED_ITEM_COUNT)

            logVerbose("onAllApiResponse() finalizedKeys: $finalizedKeys", TAG)


            // An empty key list skips the request; otherwise loadQuickLinks triggers
            // quickLinksLiveData again.
            if (finalizedKeys.isEmpty()) {
                logWarning("onAllApiResponse() Personalized Key Count = 0", TAG)
            } else {
                loadQuickLinks()
            }

        }
    }

    /* --------------------------------------------- */
    /* ----------------- Partner API -------------- */
    /* --------------------------------------------- */
    fun checkPartnerOfferEligibility(partnerCode: String) {

        // Runs on the IO dispatcher, so results go out through postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = repository.homeApiService.checkPartnerOfferEligibility(partnerCode)

                if (response.isSuccessful) {
                    // Success carries the parsed body, which response.body() may return as null.
                    checkPartnerOfferEligibilityLiveData.postValue(LiveDataModel(isSuccessful = true, response = response.body()))
                } else {
                    // Failure carries the error body parsed as FailedResponseModel (null if the
                    // cast fails), the extracted message and the HTTP status code.
                    checkPartnerOfferEligibilityLiveData.postValue(LiveDataModel(
                        isSuccessful = false,
                        response = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel,
                        message = response.errorBody().extractMessage(),
                        errorCode = response.code(),
                    ))
                }

            } catch (e: Exception) {
                // Any thrown exception, such as a network failure, posts a bare failure model so
                // observers still get a result.
                checkPartnerOfferEligibilityLiveData.postValue(LiveDataModel(isSuccessful = false))
                e.printStackTrace()
            }

        }
    }

    /* --------------------------------------------- */
    /* ----------------- LMS Point Balance -------------- */
    /* --------------------------------------------- */

    fun fetchLoyaltyPointBalance() {
        _callLoyaltyPointApi.value = Unit
    }

    /* --------------------------------------------- */
    /* ---------- Merged Offers / Events API ------- */
    /* --------------------------------------------- */

    fun fetchMergedOffers() {
        // The callback's result goes out through postValue, which accepts calls from any thread.
        ApiManager.loadMergedOffers {
            mergeOffersLiveData.postValue(it)
        }
    }

    /* --------------------------------------------- */
    /* ----------------- News API -------------- */
    /* --------------------------------------------- */

    fun fetchNewsList() {
        _callNewsApi.value = Unit
    }

    /* --------------------------------------------- */
    /* ------------ Shake Offer Api ---------------- */
    /* --------------------------------------------- */

    fun fetchShakeOffer() {
        _callShakeOffer.value = Unit
    }

    /**
        This method will purchase shake offer with offer id
      */
    fun purchaseShakeOfferWithID(offerId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // The block is invoked with this coroutine's scope, on Dispatchers.Default.
            PurchaseShakeOfferWithIdBlock(offerId, this@HomeFragmentViewModel)(this)
        }
    }

    /**
        This method will purchase shake offer with USSD
     */
    fun purchaseShakeOfferWithUSSD(ussd: String) {
        viewModelScope.launch(Dispatchers.Default) {
            PurchaseShakeOfferWithUssdBlock(ussd, this@HomeFragmentViewModel)(this)
        }
    }

    //endregion Methods

    //region Requests

    fun fetchSubscribedPlans() {
        _loadSubscribedPlans.value = Unit
    }

    fun loadAdvertisements() {
        _callAdvertisements.value = Unit
    }

    fun loadContextualCardData() {
        _callContextualApi.value = Unit
    }

    fun loadPopularOffers() {

        _callPopularOfferApi.value = Unit

    }

    /**
     * Unlike the trigger-based loaders, each call returns a new LiveData running its own request.
     */
    fun loadPostPaidUserBillSummary(): LiveData<Resource<ApiResponse<BillHistoryModel>>> = getApiResponseLiveData {
        userDetailsRepository.loadPostPaidUserBillSummary()
    }

    fun loadPostpaidBill() {
        _callPostpaidBill.value = Unit
    }

    fun loadPrepaidBill() {
        _callPrepaidBill.value = Unit
    }

    fun loadQuickLinks() {
        _callQuickLinks.value = Unit
    }

    fun loadSectionSettings() {
        _callSectionSettingsApi.value = Unit
    }

    fun loadSmartPlanMatrix() {
        // Setting true again still dispatches, since LiveData does not compare values, so every
        // call starts a new matrix request.
        _callSmartPlanMatrixApi.value = true
    }

    fun loadSmartPlanValue(key: String) {
        _callSmartPlanApi.value = key
    }

    fun getHomePageData(sectionSet: HashSet<Section>) {
        // An empty token falls back to the stored MSISDN type; the comparison with postpaid is
        // exact here.
        if (GlobalVariable.token.ifEmpty { PreferenceManager.getUserMsisdnType() } == "postpaid") {
            loadPostpaidBill()
            viewModelScope.launch {
                userDetailsRepository.loadPostPaidUserBillSummary()
            }
        } else {
            loadPrepaidBill()
        }

        // Subscribed plans load for every user, whatever the section set holds.
        fetchSubscribedPlans()

        if (sectionSet.contains(Section.AD)) {
            loadAdvertisements()
        }

        if (sectionSet.contains(Section.RECOMMENDED_PACKS)) {
            // recommended packs need no request here
        }

        if (sectionSet.contains(Section.QUICK_LINKS)) {
            // Quick links are requested now, and the registered callback reruns
            // generatePersonalizedQuickLinks, which can request them again, whenever ApiManager
            // invokes it.
            refreshQls()
            ApiManager.setPersonalizedQuickLinkCallback {
                generatePersonalizedQuickLinks()
            }
        }



        if (sectionSet.contains(Section.NEWS)) {
            fetchNewsList()
        }

        if (sectionSet.contains(Section.POPULAR_OFFERS)) {
            // Only registers the logging callback; no popular offers request is triggered here.
            ApiManager.setPopularOfferCallback { callGeneratePopularOffersApi() }
        }

        if (sectionSet.contains(Section.ELITE_DISCOUNT)) {
            fetchPartnerOffers()
        }

        if (sectionSet.contains(Section.EASY_PLAN)) {
            loadSmartPlanMatrix()
        }

        if (sectionSet.contains(Section.CONTEXTUAL_CARD)) {
            loadContextualCardData()
        }

        // Daily offer check
        if (sectionSet.contains(Section.DAILY_OFFER)) {
            // Still subject to the today check in getDailyOfferFromServer.
            getDailyOfferFromServer()
        }

    }

    //endregion Requests


}
