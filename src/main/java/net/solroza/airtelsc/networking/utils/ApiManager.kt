/*
 * Keeps server responses in one process-wide object and routes each screen's request for them. A
 * screen passes a callback, and the matching load method stores it in a field. The method then
 * either answers at once from a cached value or starts a coroutine on the IO dispatcher that calls
 * the REST service, stores the body and invokes whichever callback the field holds at that moment.
 * Loading flags stop most loads from starting a second request while one runs, and the reset
 * methods clear flags, callbacks and cached values so that later calls fetch again. Network
 * answers arrive on IO or Default threads, while cached answers arrive on the caller's thread.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import net.solroza.airtelsc.model.bundle_model.BundleModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.model.profile.UserProfileInfo
import com.google.gson.JsonObject
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.model.BillHistoryModel
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.model.LastRechargeResponse
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.customer_care_spinner_data.ServiceTypes
import net.solroza.airtelsc.model.data_pack.DataPackageModel
import net.solroza.airtelsc.model.favourite_apps.FavouriteAppModel
import net.solroza.airtelsc.model.favourite_number.SavedRechargeMsisdnResModel
import net.solroza.airtelsc.model.lifestyle_features.FeaturesResponse
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel
import net.solroza.airtelsc.model.quick_recharge.QuickRechargeModel
import net.solroza.airtelsc.model.secondary_account.SecondaryAccount
import net.solroza.airtelsc.model.section_data.SectionsDataResponse
import net.solroza.airtelsc.model.usages_summary.UsagesSummary
import net.solroza.airtelsc.model.vas.AuthSession
import net.solroza.airtelsc.model.weather_info.current_weather.CurrentWeatherResponse
import net.solroza.airtelsc.model.weather_info.daily_forecast.DailyForecastResponse
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.MainProduct
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel

/**
 * There is one instance for the whole process, so a cached value outlives the screen that loaded
 * it until one of the clear or reset methods drops it.
 */
object ApiManager {

    /**
     * Set true when getBundlePacks starts a load. The finally block of loadBundlePacks sets it
     * false again on success, HTTP error or exception alike.
     */
    private var promoLoading = false

    /**
     * Raised by requestRefreshPlansList and lowered only in getServiceList's finally block. While
     * it is true, every getBundlePacks call fetches again even with a cached model, and
     * getBundleModel reports status false.
     */
    private var plansRefreshRequested = false

    /**
     * Filled by a successful loadBundlePacks. A successful response with an empty body sets it to
     * null, so the next getBundlePacks loads again. clearCache also sets it to null.
     */
    var bundleModel: BundleModel? = null

    /**
     * Holds the most recent getBundlePacks callback, so a load already in flight answers the newer
     * caller. It is not cleared after delivery, so a later load can call it again until
     * resetApiCallState runs.
     */
    private var offerDetailsCallback: ((LiveDataModel) -> Unit)? =
        null

    /**
     * getServiceList invokes this itself only when the request throws. A received response,
     * successful or not, goes to serviceListPost.
     */
    var dataUsageCallback: ((LiveDataModel) -> Unit)? = null

    /**
     * getUserInfo never reads this flag, so each forced call starts its own request even while one
     * is running.
     */
    private var userInfoLoading = false

    /**
     * Replaced on every getUserInfo call. The request that is running reports to whatever this
     * holds when the response arrives, not to the callback it started with.
     */
    var userInfoCallback: ((LiveDataModel) -> Unit)? =
        null

    var userInfo: UserInfo? = null

    /** The profile payload kept beside [userInfo]; cleared with it after a profile update. */
    var profileInfo: UserProfileInfo? = null

    /**
     * getAdvertisements does not check this flag. Every call made while advertisements is still
     * null starts another request.
     */
    private var advertisementsLoading = false

    var advertisementsCallback: ((LiveDataModel) -> Unit)? =
        null

    var advertisements: RobiAdvertisements? = null

    /**
     * Answers synchronously from the cache and never loads. Example: with a model cached and
     * requestRefreshPlansList called, the callback gets status false and the old model as data.
     */
    fun getBundleModel(callback: ((LiveDataModel) -> Unit)?) {
        callback?.invoke(
            LiveDataModel(
                status = !plansRefreshRequested,
                data = bundleModel
            )
        )
    }

    fun requestRefreshPlansList() {
        plansRefreshRequested = true
    }

    /**
     * Without a cached model, or after a refresh request, this starts a background load; otherwise
     * it answers on the caller's thread. loadBundlePacks does not lower plansRefreshRequested, so
     * every call loads again until getServiceList has run.
     */
    fun getBundlePacks(callback: ((LiveDataModel) -> Unit)?) {
        offerDetailsCallback = callback
        if (bundleModel == null || plansRefreshRequested) {
            promoLoading = true
            // The new scope is tied to no screen, so the load runs to completion even after the
            // caller is gone. Only resetApiCallState nulling the callback keeps the result from
            // reaching that screen.
            CoroutineScope(Dispatchers.IO).launch {
                loadBundlePacks()
            }
        } else {
            log("Not loading again", "ApiManager")
            offerDetailsCallback?.invoke(
                LiveDataModel(
                    status = true,
                    data = bundleModel
                )
            )
        }
    }

    /**
     * Reports one of three outcomes to offerDetailsCallback: the body on success, the mapped error
     * body with the HTTP code on a non-2xx response, or the mapped exception. An earlier cached
     * model is replaced only on success.
     */
    private suspend fun loadBundlePacks() {
        try {
            val response = ApiClient.apiService.getBundlePacks()

            if (response.isSuccessful) {
                bundleModel = response.body()
                offerDetailsCallback?.invoke(
                    LiveDataModel(
                        true,
                        data = bundleModel
                    )
                )
            } else {
                // On an HTTP error the cached bundleModel is left as it was. Only the caller
                // learns of the failure.
                offerDetailsCallback?.invoke(
                    LiveDataModel(
                        false,
                        null,
                        ErrorMapper.mapErrorBody(response.errorBody()),
                        httpCode = response.code()
                    )
                )
            }
        } catch (exception: Exception) {
            // An exception thrown by the success callback itself is caught here too. That callback
            // can then be called a second time, now with status false.
            offerDetailsCallback?.invoke(
                LiveDataModel(
                    status = false,
                    error = ErrorMapper.mapError(exception)
                )
            )
        } finally {
            promoLoading = false
        }
    }

    /**
     * This is public and suspending, so another coroutine can run it directly. Its finally block
     * lowers plansRefreshRequested whatever the outcome, so after one data-usage fetch,
     * getBundlePacks serves the cached model again.
     */
    suspend fun getServiceList() {
        try {
            val response = ApiClient.apiService.fetchServiceList()
            // The response, successful or not, is handled on the Default dispatcher. Any callback
            // it reaches runs on a Default thread.
            withContext(Dispatchers.Default) { serviceListPost(response) }
        } catch (exception: Exception) {
            dataUsageCallback?.invoke(
                LiveDataModel(
                    status = false,
                    error = ErrorMapper.mapError(exception)
                )
            )
        } finally {
            plansRefreshRequested = false
        }
    }

    /**
     * There is no loading flag here: each call replaces the callback and starts a fresh request.
     */
    fun getDataUsage(callback: ((LiveDataModel) -> Unit)?) {
        dataUsageCallback = callback
        CoroutineScope(Dispatchers.IO).launch {
            getServiceList()
        }
    }

    /**
     * The callback parameter is non-null but is stored in a nullable field, which
     * resetApiCallState can later null while a load is running.
     */
    fun getUserInfo(
        forceUpdate: Boolean,
        callback: ((LiveDataModel) -> Unit)
    ) {
        userInfoCallback = callback
        // A cached userInfo is reused unless forceUpdate is true. loadUserInfo always passes true.
        if (userInfo == null || forceUpdate) {
            userInfoLoading = true
            CoroutineScope(Dispatchers.IO).launch { loadUserInfoFromServer() }
        } else {
            userInfoCallback?.invoke(
                LiveDataModel(
                    true,
                    data = userInfo
                )
            )
        }
    }

    /** The cached user info; null until it has been loaded. */
    @JvmName("userInfoOf")
    fun getUserInfo(): UserInfo? = userInfo

    /**
     * Loads the user info and, on success, copies parts of it into GlobalVariable before telling
     * the callback and the EventBus. Every path lowers userInfoLoading, and the finally block
     * alone would be enough for that.
     */
    private suspend fun loadUserInfoFromServer() {
        try {
            val response = ApiClient.apiService.fetchUserInfo()

            // The response handling, including the GlobalVariable writes and the callback, runs on
            // a Default-dispatcher thread.
            withContext(Dispatchers.Default) {
                if (response.isSuccessful) {
                    userInfoLoading = false
                    // A successful response with an empty body leaves userInfo null. The let block
                    // below is then skipped, but the callback still gets status true.
                    userInfo = response.body()
                    // The account's connection type, which the screens read as GlobalVariable.token
                    // (prepaid / postpaid), from the callback on.
                    userInfo?.msisdnType?.takeIf { it.isNotEmpty() }?.let { GlobalVariable.token = it }
                    // Each assignment in this block changes its GlobalVariable field only when the
                    // user info carries a non-null value. Otherwise the value from an earlier load
                    // stays in place.
                    userInfo?.let { info ->
                        // the signed-in number, which the screens read as GlobalVariable.pin (a switched-to secondary account keeps its own)
                        // (and as the stored user number, which the notification inbox keeps its messages under)
                        if (!GlobalVariable.isInitialized) info.msisdn?.let { GlobalVariable.pin = it; PreferenceManager.setUserMsisdn(it) }
                        // the partner addresses the screens match links against: Binge (with its token), T Sports, Win
                        info.bingeUrl?.let { GlobalVariable.tariffName = it }
                        // As with the line above, a null token keeps the accessToken already
                        // stored.
                        info.bingeToken?.let { GlobalVariable.accessToken = it }
                        info.tSportsUrl?.let { GlobalVariable.mainTitle = it }
                        info.winfo?.baseURL?.let { GlobalVariable.subTitle = it }
                        // the loan's balance ceiling, which the take-loan page names when it offers none (GlobalVariable.dataUsage);
                        // a prepaid account's loan packs and the offer tabs' loan banners show from its user info on
                        info.maximumBalanceToAvailLoan?.let { GlobalVariable.dataUsage = it }
                        // Derived from token, which changes only when msisdnType is non-empty.
                        // Example: "prepaid" makes all three flags true, "postpaid" makes them
                        // false, and an empty type keeps them as the previous token set them.
                        GlobalVariable.isDualSim = GlobalVariable.token == "prepaid"
                        GlobalVariable.profileLoaded = GlobalVariable.isDualSim
                        GlobalVariable.vasLoaded = GlobalVariable.isDualSim
                    }
                    // The callback runs before the EventBus post, so the caller sees the new
                    // GlobalVariable values and the stored userInfo before any subscriber does.
                    userInfoCallback?.invoke(
                        LiveDataModel(
                            true,
                            data = userInfo
                        )
                    )
                    // Subscribers registered for UserInfo receive the same instance now cached.
                    // The post happens on a Default thread, so a subscriber that touches views
                    // needs a main-thread delivery mode.
                    EventBus.getDefault().post(userInfo)
                } else {
                    // On a non-2xx response the cached userInfo and the GlobalVariable values are
                    // left as they were. Unlike the bundle load, no error body is mapped here.
                    userInfoLoading = false
                    log(
                        response.code().toString(),
                        "ApiManager"
                    )
                    userInfoCallback?.invoke(
                        LiveDataModel(
                            status = false,
                            httpCode = response.code()
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // The failure reaches the caller with neither an error nor an HTTP code, so a network
            // failure and a parsing failure look the same.
            exception.printStackTrace()
            userInfoLoading = false
            userInfoCallback?.invoke(
                LiveDataModel(
                    status = false
                )
            )
        } finally {
            userInfoLoading = false
        }
    }

    /**
     * The cache is used only when advertisements is non-null. No refresh path exists other than
     * setAdvertisements(null) or clearCache.
     */
    fun getAdvertisements(callback: ((LiveDataModel) -> Unit)?) {
        advertisementsCallback = callback
        if (advertisements == null) {
            advertisementsLoading = true
            CoroutineScope(Dispatchers.IO).launch { loadAdvertisements() }
        } else if (advertisementsCallback != null) advertisementsCallback?.invoke(
            LiveDataModel(
                true,
                data = advertisements
            )
        )
    }

    /**
     * The finally block nulls the callback after each load. Example: call A starts a load, and
     * call B arrives before it ends, replaces the callback and starts a second load. The first
     * load answers B and then clears the field, so the second load has no one to tell.
     */
    private suspend fun loadAdvertisements() {
        try {
            val response = ApiClient.apiService.getAdvertisements()

            withContext(Dispatchers.Default) {
                if (response.isSuccessful) {
                    advertisements = response.body()
                    advertisementsCallback?.invoke(
                        LiveDataModel(
                            true,
                            data = advertisements
                        )
                    )
                } else {
                    advertisementsCallback?.invoke(
                        LiveDataModel(
                            status = false,
                            httpCode = response.code()
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // An exception gives only status false, with no mapped error, unlike loadBundlePacks.
            advertisementsCallback?.invoke(LiveDataModel(false))
        } finally {
            advertisementsLoading = false
            // Nulling here means a later getAdvertisements with a cached value is the only way a
            // new caller is answered.
            advertisementsCallback = null
        }
    }

    // ---- Cached server data, the loads that fill it and the callbacks that get the results ----

    var appNavigationSettings: AppNavigationSettingsResponseModel? = null
    var billHistory: BillHistoryModel? = null
    var mergedOffers: MergedOfferResponseModel? = null
    var loyaltyPointBalance: LoyaltyPointBalanceModel? = null
    var popularOffers: PopularOffersResponseModel? = null
    var postpaidBill: CurrentPostpaidBill? = null
    var prepaidBalance: CurrentPrepaidBalance? = null
    var quickLinks: QuickLinkModel? = null
    var secondaryAccounts: SecondaryAccount? = null
    var sectionsData: SectionsDataResponse? = null
    var subscribedPlan: SubscribedPlanResponseModel? = null
    var news: NewsResponse? = null
    /**
     * This is a plain list rather than a response model. clearLocationCache and clearCache drop
     * it.
     */
    var namazTimings: List<NamazTimingWithSingleAppModel>? = null
    var loanResponse: LoanResponse? = null
    var lastRecharge: LastRechargeResponse? = null
    var loginModel: SuccessLoginModel? = null
    var lifestyleFeatures: FeaturesResponse? = null
    var quickRecharge: QuickRechargeModel? = null
    var quickRechargeSelected: QuickRechargeModel? = null
    var redeemablePacks: DataPackageModel? = null
    var serviceTypes: ServiceTypes? = null
    /**
     * The voice and rate-cutter payload is kept as raw JSON, so readers must pick fields by name.
     */
    var voiceRateCutters: JsonObject? = null
    var usagesSummary: UsagesSummary? = null
    var savedRechargeNumbers: SavedRechargeMsisdnResModel? = null
    var externalSession: AuthSession? = null
    var favouriteAppModel: FavouriteAppModel? = null
    var generalDataPack: DataPackageModel? = null
    var yoloDataPack: DataPackageModel? = null
    var campusDataPack: DataPackageModel? = null
    var currentWeather: CurrentWeatherResponse? = null
    var dailyForecast: DailyForecastResponse? = null

    /**
     * These public flags can be written from anywhere. Only the ones listed in resetApiCallState
     * are lowered there.
     */
    var balanceLoading = false
    var dataUsageLoading = false
    var dataPackLoading = false
    var dailyForecastLoading = false
    var isVoiceLoadingProcess = false
    var loanLoading = false
    var loyaltyLoading = false
    var mergedOffersLoading = false
    var namazLoading = false
    var newsLoading = false
    var postpaidBillLoading = false
    var prepaidBillLoading = false
    var quickLinksLoading = false
    var quickRechargeLoading = false
    var redeemableLoading = false
    var simLoading = false
    /**
     * shouldRefreshOnResume returns this value as it is.
     */
    var fullRefreshRequested = false
    /**
     * onReturnToDashboard sets this to true, and clearCache does not lower it.
     */
    var homeRefreshRequired = false
    /** Set by the roaming screens when they send the user back to the dashboard; nothing reads it yet. */
    var shouldRefreshOffers = false
    private var appNavigationLoading = false
    private var couponLoading = false
    private var savedNumbersLoading = false
    private var secondaryAccountsLoading = false
    private var subscribedPlansLoading = false
    private var vasLoading = false
    /** The service whose pack details were asked for last. */
    private var vasLoadingId: String? = null
    private var favouriteAppsLoading = false
    private var internetPackagesLoading = false

    /** Retries of the prepaid balance and of the postpaid bill; each stops after three. */
    var retryCount = 0
    /**
     * clearCache sets this, retryCount and selectedTab back to 0.
     */
    var refreshInterval = 0
    private var selectedTab = 0

    /**
     * The public callbacks can be swapped or nulled from outside. The private ones below are
     * reached through the get/set functions further down.
     */
    var dataCallback: ((LiveDataModel) -> Unit)? = null
    var dataPackCallback: ((LiveDataModel) -> Unit)? = null
    var dataPackCallback2: ((LiveDataModel) -> Unit)? = null
    var packageCallback: ((LiveDataModel) -> Unit)? = null
    var usageSummaryCallback: ((LiveDataModel) -> Unit)? = null
    var loanOffersCallback: ((LiveDataModel) -> Unit)? = null
    var loyaltyPointsCallback: ((LiveDataModel) -> Unit)? = null
    var mergedOffersCallback: ((LiveDataModel) -> Unit)? = null
    var namazTimingCallback: ((LiveDataModel) -> Unit)? = null
    var newsCallback: ((LiveDataModel) -> Unit)? = null
    var offerPurchaseCallback: ((LiveDataModel) -> Unit)? = null
    var postpaidBillCallback: ((LiveDataModel) -> Unit)? = null
    var prepaidBillCallback: ((LiveDataModel) -> Unit)? = null
    var quickLinksCallback: ((LiveDataModel) -> Unit)? = null
    var quickRechargesCallback: ((LiveDataModel) -> Unit)? = null
    var redeemablePackCallback: ((LiveDataModel) -> Unit)? = null
    var voiceRateCutterCallback: ((LiveDataModel) -> Unit)? = null
    var favouriteAppsCallback: ((LiveDataModel) -> Unit)? = null
    var internetPackagesCallback: ((LiveDataModel) -> Unit)? = null
    var dailyForecastCallback: ((LiveDataModel) -> Unit)? = null
    private var appNavigationCallback: ((LiveDataModel) -> Unit)? = null
    private var billHistoryCallback: ((LiveDataModel) -> Unit)? = null
    private var savedNumbersCallback: ((LiveDataModel) -> Unit)? = null
    private var secondaryAccountsCallback: ((LiveDataModel) -> Unit)? = null
    private var subscribedPlansCallback: ((LiveDataModel) -> Unit)? = null
    private var vasCallback: ((LiveDataModel) -> Unit)? = null
    /**
     * Unlike the others, these two carry no result, so a caller learns only that something
     * finished.
     */
    private var personalizedQuickLinkCallback: (() -> Unit)? = null
    private var popularOfferCallback: (() -> Unit)? = null

    /**
     * Each call makes a new scope, and no Job is returned, so the work cannot be cancelled. An
     * exception escaping block is not caught here and, with no handler in the scope, goes to the
     * thread's uncaught-exception handler.
     */
    private fun background(block: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { block() }
    }

    /** Logs that the user completed a transaction (recharge/payment); no endpoint takes it. */
    fun logUserTransactionToServer() = logInfo("User transaction completed", "ApiManager")

    // Getters and setters under the names the callers use
    @JvmName("appNavigationSettingsOf") fun getAppNavigationSettings() = appNavigationSettings
    @JvmName("appNavigationSettingsTo") fun setAppNavigationSettings(value: AppNavigationSettingsResponseModel?) { appNavigationSettings = value }
    @JvmName("billHistoryTo") fun setBillHistory(value: BillHistoryModel?) { billHistory = value }
    @JvmName("mergedOffersOf") fun getMergedOffers() = mergedOffers
    @JvmName("mergedOffersTo") fun setMergedOffers(value: MergedOfferResponseModel?) { mergedOffers = value }
    @JvmName("loyaltyPointBalanceOf") fun getLoyaltyPointBalance() = loyaltyPointBalance
    @JvmName("loyaltyPointBalanceTo") fun setLoyaltyPointBalance(value: LoyaltyPointBalanceModel?) { loyaltyPointBalance = value }
    @JvmName("popularOffersTo") fun setPopularOffers(value: PopularOffersResponseModel?) { popularOffers = value }
    @JvmName("postpaidBillOf") fun getPostpaidBill() = postpaidBill
    fun setCurrentPostpaidBill(value: CurrentPostpaidBill?) { postpaidBill = value }
    fun updatePostpaidBill(value: CurrentPostpaidBill?) { postpaidBill = value }
    @JvmName("prepaidBalanceOf") fun getPrepaidBalance() = prepaidBalance
    @JvmName("prepaidBalanceTo") fun setPrepaidBalance(value: CurrentPrepaidBalance?) { prepaidBalance = value }
    fun updatePrepaidBalance(value: CurrentPrepaidBalance?) { prepaidBalance = value }
    @JvmName("quickLinksTo") fun setQuickLinks(value: QuickLinkModel?) { quickLinks = value }
    fun updateQuickLinks(value: QuickLinkModel?) { quickLinks = value }
    @JvmName("secondaryAccountsTo") fun setSecondaryAccounts(value: SecondaryAccount?) { secondaryAccounts = value }
    fun updateSecondaryAccounts(value: SecondaryAccount?) { secondaryAccounts = value }
    /** The secondary numbers of the signed-in user; null until they have been loaded. */
    @JvmName("secondaryAccountListOf") fun getSecondaryAccounts(): List<SecondaryAccount.Account>? = secondaryAccounts?.info?.accounts
    @JvmName("sectionsDataTo") fun setSectionsData(value: SectionsDataResponse?) { sectionsData = value }
    @JvmName("subscribedPlanOf") fun getSubscribedPlan() = subscribedPlan
    @JvmName("subscribedPlanTo") fun setSubscribedPlan(value: SubscribedPlanResponseModel?) { subscribedPlan = value }
    fun updateSubscribedPlan(value: SubscribedPlanResponseModel?) { subscribedPlan = value }
    fun cacheSubscribedPlans(value: SubscribedPlanResponseModel?) { subscribedPlan = value }
    @JvmName("newsOf") fun getNews() = news
    @JvmName("newsTo") fun setNews(value: NewsResponse?) { news = value }
    @JvmName("namazTimingsOf") fun getNamazTimings() = namazTimings
    @JvmName("redeemablePacksTo") fun setRedeemablePacks(value: DataPackageModel?) { redeemablePacks = value }
    @JvmName("voiceRateCuttersTo") fun setVoiceRateCutters(value: JsonObject?) { voiceRateCutters = value }
    @JvmName("usagesSummaryTo") fun setUsagesSummary(value: UsagesSummary?) { usagesSummary = value }
    @JvmName("savedRechargeNumbersOf") fun getSavedRechargeNumbers() = savedRechargeNumbers
    @JvmName("savedRechargeNumbersTo") fun setSavedRechargeNumbers(value: SavedRechargeMsisdnResModel?) { savedRechargeNumbers = value }
    @JvmName("externalSessionOf") fun getExternalSession() = externalSession
    @JvmName("externalSessionTo") fun setExternalSession(value: AuthSession?) { externalSession = value }
    @JvmName("favouriteAppModelOf") fun getFavouriteAppModel() = favouriteAppModel
    @JvmName("advertisementsTo") fun setAdvertisements(value: RobiAdvertisements?) { advertisements = value }
    @JvmName("generalDataPackOf") fun getGeneralDataPack() = generalDataPack
    @JvmName("generalDataPackTo") fun setGeneralDataPack(value: DataPackageModel?) { generalDataPack = value }
    @JvmName("yoloDataPackOf") fun getYoloDataPack() = yoloDataPack
    @JvmName("yoloDataPackTo") fun setYoloDataPack(value: DataPackageModel?) { yoloDataPack = value }
    @JvmName("campusDataPackOf") fun getCampusDataPack() = campusDataPack
    @JvmName("campusDataPackTo") fun setCampusDataPack(value: DataPackageModel?) { campusDataPack = value }
    /**
     * This replaces the cached user info only. GlobalVariable stays as the last server load left
     * it, and no EventBus event is posted.
     */
    fun updateUserInfo(value: UserInfo?) { userInfo = value }

    /**
     * selectedTab is private, so these plain accessors do not clash with anything.
     */
    fun getSelectedTab() = selectedTab
    fun setSelectedTab(value: Int) { selectedTab = value }
    /**
     * The private loading flags have setters only, so code outside can lower a flag that a load
     * raised.
     */
    fun setAppNavigationLoading(value: Boolean) { appNavigationLoading = value }
    fun setCouponLoading(value: Boolean) { couponLoading = value }
    fun setSavedNumbersLoading(value: Boolean) { savedNumbersLoading = value }
    fun setSecondaryAccountsLoading(value: Boolean) { secondaryAccountsLoading = value }
    fun setSubscribedPlansLoading(value: Boolean) { subscribedPlansLoading = value }
    fun setVasLoading(value: Boolean) { vasLoading = value }
    fun setFavouriteAppsLoading(value: Boolean) { favouriteAppsLoading = value }
    fun setFavouriteApps(value: FavouriteAppModel?) { favouriteAppModel = value }
    fun setInternetPackagesLoading(value: Boolean) { internetPackagesLoading = value }

    /**
     * Accessors for the private callbacks. Only some have setters, so billHistoryCallback and
     * secondaryAccountsCallback can be read but not set from outside.
     */
    fun getAppNavigationCallback() = appNavigationCallback
    fun setAppNavigationCallback(value: ((LiveDataModel) -> Unit)?) { appNavigationCallback = value }
    fun getBillHistoryCallback() = billHistoryCallback
    fun getSavedNumbersCallback() = savedNumbersCallback
    fun setSavedNumbersCallback(value: ((LiveDataModel) -> Unit)?) { savedNumbersCallback = value }
    fun getSecondaryAccountsCallback() = secondaryAccountsCallback
    fun getSubscribedPlansCallback() = subscribedPlansCallback
    fun setSubscribedPlansCallback(value: ((LiveDataModel) -> Unit)?) { subscribedPlansCallback = value }
    fun getVasCallback() = vasCallback
    fun getVasLoadingId() = vasLoadingId
    fun setVasCallback(value: ((LiveDataModel) -> Unit)?) { vasCallback = value }
    fun setPersonalizedQuickLinkCallback(callback: (() -> Unit)?) { personalizedQuickLinkCallback = callback }
    fun setPopularOfferCallback(callback: (() -> Unit)?) { popularOfferCallback = callback }

    // Loads: each keeps the latest callback and starts a request unless one is already running.
    fun loadPrepaidBill(callback: ((LiveDataModel) -> Unit)?) {
        // The field is replaced even when a load is running, but the request already started got
        // its callback as a parameter. A second call during a load changes only the field.
        prepaidBillCallback = callback
        if (prepaidBillLoading) return
        prepaidBillLoading = true
        // A null callback becomes an empty lambda, so the request always has something to call.
        background { loadPrepaidBillRequest(callback ?: {}) }
    }

    fun loadPostpaidBill(callback: ((LiveDataModel) -> Unit)?) {
        postpaidBillCallback = callback
        if (postpaidBillLoading) return
        postpaidBillLoading = true
        background { loadPostpaidBillRequest(callback ?: {}) }
    }

    /** The cached offers when there are some, else a fresh load. */
    fun loadMergedOffers(callback: ((LiveDataModel) -> Unit)?) {
        // The cached path returns before the field is set, so mergedOffersCallback keeps whichever
        // callback asked last for a network load.
        mergedOffers?.let { cached ->
            callback?.invoke(LiveDataModel(true, data = cached))
            return
        }
        mergedOffersCallback = callback
        if (mergedOffersLoading) return
        mergedOffersLoading = true
        background { loadMergedOffersRequest() }
    }

    /**
     * The cached quickRecharge is not consulted; a request starts whenever none is in flight.
     */
    fun loadQuickRecharges(callback: ((LiveDataModel) -> Unit)?) {
        quickRechargesCallback = callback
        if (quickRechargeLoading) return
        quickRechargeLoading = true
        background { quickRechargesFetch() }
    }

    /**
     * The packs of one VAS (SubscribeVasActivity); the answer goes to the latest callback. Another
     * service asked for while one loads starts its own request, and only its answer is given.
     */
    fun fetchVasSubscriptionPackDetails(vasId: String, callback: ((LiveDataModel) -> Unit)?) {
        vasCallback = callback
        // Example: while a load for "x" runs, a second call for "x" returns at once. A call for
        // "y" starts its own request and moves vasLoadingId to "y", and both requests share the
        // one callback field.
        if (vasLoading && vasId == vasLoadingId) return
        vasLoading = true
        vasLoadingId = vasId
        background { FetchVasPackDetailsTask(vasId).run() }
    }

    fun fetchSavedNumbers(callback: ((LiveDataModel) -> Unit)?) {
        savedNumbersCallback = callback
        if (savedNumbersLoading) return
        savedNumbersLoading = true
        background { FetchSavedNumbersTask().run() }
    }

    fun loadQuickLinks(callback: ((LiveDataModel) -> Unit)?) {
        quickLinksCallback = callback
        if (quickLinksLoading) return
        quickLinksLoading = true
        background { loadQuickLinksRequest() }
    }

    fun loadNews(callback: ((LiveDataModel) -> Unit)?) {
        newsCallback = callback
        if (newsLoading) return
        newsLoading = true
        background { loadNewsRequest() }
    }

    fun loadSubscribedPlans(callback: ((LiveDataModel) -> Unit)?) {
        subscribedPlansCallback = callback
        if (subscribedPlansLoading) return
        subscribedPlansLoading = true
        background { fetchSubscribedPlans() }
    }

    /**
     * This always forces a reload, ignoring any cached userInfo.
     */
    fun loadUserInfo(callback: ((LiveDataModel) -> Unit)) = getUserInfo(true, callback)

    fun loadVoiceAndRateCutters(callback: ((LiveDataModel) -> Unit)?) {
        voiceRateCutterCallback = callback
        if (isVoiceLoadingProcess) return
        isVoiceLoadingProcess = true
        background { loadVoiceAndRateCuttersRequest() }
    }

    fun loadLoanOffers(callback: ((LiveDataModel) -> Unit)?) {
        loanOffersCallback = callback
        if (loanLoading) return
        loanLoading = true
        background { loanOffersFetch() }
    }

    fun loadLoanOffer(callback: ((LiveDataModel) -> Unit)?) = loadLoanOffers(callback)

    /** A loan was taken: the cached loan offers are stale, so they load again (to the same callback). */
    fun refreshLoanData() {
        // If a loan load is already running, loanLoading stays true. The call below then only
        // stores the callback again and starts no new request.
        loanResponse = null
        loadLoanOffers(loanOffersCallback)
    }

    /**
     * The product is captured for this request only. Example: a call with another product while a
     * load runs replaces just the callback, so that product is never fetched and the callback
     * hears about the first one.
     */
    fun loadInternetPackages2(product: MainProduct, callback: ((LiveDataModel) -> Unit)?) {
        internetPackagesCallback = callback
        if (internetPackagesLoading) return
        internetPackagesLoading = true
        background { loadInternetPackages(product) }
    }

    fun loadLoyaltyPointsBalance(callback: ((LiveDataModel) -> Unit)?) {
        loyaltyPointsCallback = callback
        if (loyaltyLoading) return
        loyaltyLoading = true
        background { loadLoyaltyPointsBalanceRequest() }
    }

    fun loadRedeemablePackList(callback: ((LiveDataModel) -> Unit)?) {
        redeemablePackCallback = callback
        if (redeemableLoading) return
        redeemableLoading = true
        background { loadRedeemablePackListRequest() }
    }

    fun loadSecondaryAccounts(callback: ((LiveDataModel) -> Unit)?) {
        secondaryAccountsCallback = callback
        if (secondaryAccountsLoading) return
        secondaryAccountsLoading = true
        background { fetchSecondaryAccounts() }
    }

    fun loadFavAppList(callback: ((LiveDataModel) -> Unit)?) {
        favouriteAppsCallback = callback
        if (favouriteAppsLoading) return
        favouriteAppsLoading = true
        background { loadFavAppList() }
    }

    /**
     * As with internet packages, coordinates passed while a load runs are dropped. The cached
     * namazTimings is not consulted.
     */
    fun fetchNamazTiming(lat: String, lon: String, callback: ((LiveDataModel) -> Unit)?) {
        namazTimingCallback = callback
        if (namazLoading) return
        namazLoading = true
        background { fetchNamazTimingRequest(lat, lon) }
    }

    /**
     * Coordinates passed while a forecast load runs are dropped, and resetApiCallState does not
     * lower this flag.
     */
    fun loadDailyWeatherForecast(lat: String, lon: String, callback: ((LiveDataModel) -> Unit)?) {
        dailyForecastCallback = callback
        if (dailyForecastLoading) return
        dailyForecastLoading = true
        background { getDailyWeatherForecast(lat, lon) }
    }

    /**
     * Same pattern as loadMergedOffers: a cached answer comes back synchronously without touching
     * the callback field.
     */
    fun getAppNavigationSettingsData(callback: ((LiveDataModel) -> Unit)?) {
        appNavigationSettings?.let { cached ->
            callback?.invoke(LiveDataModel(true, data = cached))
            return
        }
        appNavigationCallback = callback
        if (appNavigationLoading) return
        appNavigationLoading = true
        background { GetAppNavigationSettingsTask().run() }
    }

    /**
     * There is no flag and no stored callback, so each call starts its own purchase request.
     * offerPurchaseCallback is not involved here.
     */
    fun purchaseOfferWithId(offerId: String, callback: ((LiveDataModel) -> Unit)?) =
        background { purchaseOfferWithIdRequest(offerId, callback) }

    fun purchaseOfferWithUssd(ussd: String, callback: ((LiveDataModel) -> Unit)?) =
        background { purchaseOfferWithUssdRequest(ussd, callback) }

    // Refresh policy: offers and home data are fetched again only once the caches were dropped.
    fun canRefreshMergedOffers(): Boolean = !mergedOffersLoading
    fun shouldCallApi(): Boolean = mergedOffers == null && !mergedOffersLoading
    fun shouldCallApi2(): Boolean = mergedOffers == null && !mergedOffersLoading
    fun shouldRefreshOnResume(): Boolean = fullRefreshRequested

    /**
     * The value passed is stored as is; a non-null argument replaces the offers rather than
     * clearing them.
     */
    fun clearMergedOffers(value: MergedOfferResponseModel?) { mergedOffers = value }
    /**
     * Drops the results that depend on the device's location; their loading flags and callbacks
     * are left alone.
     */
    fun clearLocationCache() {
        namazTimings = null
        currentWeather = null
        dailyForecast = null
    }

    /** Drops the balance, bill and offers, so the next visit loads them again. */
    fun resetApiCache() {
        prepaidBalance = null
        postpaidBill = null
        mergedOffers = null
        quickLinks = null
        popularOffers = null
        sectionsData = null
        subscribedPlan = null
        loyaltyPointBalance = null
    }
    fun clearCachedResponses() = resetApiCache()
    fun invalidateCaches() = resetApiCache()
    fun refreshCaches() = resetApiCache()
    /**
     * Drops the home caches and raises homeRefreshRequired, which nothing here lowers again.
     */
    fun onReturnToDashboard() {
        resetApiCache()
        homeRefreshRequired = true
    }

    /** Forgets in-flight loads and their callbacks (a screen that asked is gone). */
    fun resetApiCallState() {
        prepaidBillLoading = false; postpaidBillLoading = false; mergedOffersLoading = false; quickLinksLoading = false
        newsLoading = false; loanLoading = false; loyaltyLoading = false; redeemableLoading = false; namazLoading = false
        isVoiceLoadingProcess = false; internetPackagesLoading = false; favouriteAppsLoading = false
        prepaidBillCallback = null; postpaidBillCallback = null; mergedOffersCallback = null; quickLinksCallback = null
        newsCallback = null; loanOffersCallback = null; loyaltyPointsCallback = null; redeemablePackCallback = null
        namazTimingCallback = null; voiceRateCutterCallback = null; internetPackagesCallback = null; favouriteAppsCallback = null
        userInfoCallback = null; offerDetailsCallback = null; dataUsageCallback = null; secondaryAccountsCallback = null
        vasCallback = null; subscribedPlansCallback = null
    }

    /** Everything cached about the signed-in user goes (sign-out, account switch, exit). */
    fun clearCache() {
        resetApiCallState()
        resetApiCache()
        userInfo = null
        profileInfo = null
        loginModel = null
        externalSession = null
        lastRecharge = null
        quickRecharge = null
        advertisements = null
        bundleModel = null
        appNavigationSettings = null
        billHistory = null
        secondaryAccounts = null
        news = null
        loanResponse = null
        redeemablePacks = null
        voiceRateCutters = null
        usagesSummary = null
        savedRechargeNumbers = null
        favouriteAppModel = null
        generalDataPack = null; yoloDataPack = null; campusDataPack = null
        clearLocationCache()
        retryCount = 0; refreshInterval = 0; selectedTab = 0
    }
    /**
     * These are aliases of clearCache, kept so that callers using either name get the same full
     * reset.
     */
    fun clearData() = clearCache()
    fun resetState() = clearCache()
}
