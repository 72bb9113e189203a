/*
 * Fetches thirteen kinds of account and home-screen data from ApiService and keeps the latest
 * result of each in a matching ApiManager field, so repeated calls can be answered without a
 * request. Every public method follows the same path: a quick check of the cached field, then a
 * second check under a mutex from getMutex run through async on the injected coroutineScope, and
 * only then the Retrofit call. That call's result is wrapped by asBaseApiResponse, or turned into
 * a failed ApiResponse by asApiError, and written back to ApiManager under the same mutex. A force
 * flag (refresh or isForceRefresh) skips both cache checks. getPopularOffers builds its request
 * from cached balance and plan values, so it sends zeros unless those caches were filled first.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.secondary_account.SecondaryAccount
import kotlin.lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.asApiError
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.model.BillHistoryModel
import net.solroza.airtelsc.model.CommonRepoParams
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import net.solroza.airtelsc.model.availableBalanceOrLimit
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel
import net.solroza.airtelsc.model.section_data.SectionsDataResponse
import net.solroza.airtelsc.model.totalRemainingData
import net.solroza.airtelsc.model.totalRemainingSms
import net.solroza.airtelsc.model.totalRemainingVoice
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.GlobalVariable
import retrofit2.Response

/**
 * Takes the scope in which each method's second cache check runs via async; commonRepoParams goes
 * to BaseRepository and also supplies authRetrofit for the service.
 */
class UserDetailsRepository(
    private val coroutineScope: CoroutineScope,
    commonRepoParams: CommonRepoParams
) : BaseRepository(commonRepoParams) {
    /**
     * Built on first access, so constructing the repository does not create the Retrofit service;
     * every endpoint below goes through this single instance.
     */
    private val apiService: ApiService by lazy {
        commonRepoParams.authRetrofit.create(ApiService::class.java)
    }

    /**
     * Returns section settings from ApiManager.sectionsData when it is set and refresh is false,
     * otherwise from the network. Example: a first call with an empty cache misses both checks,
     * calls getSectionSettings and stores the response; a second call with refresh false returns
     * ApiResponse.success of that stored value without a request.
     */
    suspend fun loadSectionSettings(refresh: Boolean = false): ApiResponse<SectionsDataResponse> {
        // Kept in a lambda so the request is issued only after both cache checks miss.
        val apiHit: suspend () -> Response<SectionsDataResponse> = {
            apiService.getSectionSettings()
        }

        // Read once without the lock; this snapshot decides the fast path, and the value returned
        // there is this snapshot rather than a fresh read.
        val cache = ApiManager.sectionsData
        val mutex = getMutex("sections")
        if (!refresh && cache != null) {
            // Holding the mutex makes the fast return wait until any write-back under the same key
            // finishes, though the value returned was read before the wait.
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        // Re-checks the cache under the mutex, now reading the live ApiManager field, so a value
        // stored by another caller after the snapshot is picked up. The block yields a success
        // response or null, and null means go to the network.
        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.sectionsData?.takeIf { !refresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        // A non-null value means the locked check found a usable cache entry.
        if (deferred != null) return deferred

        // Network path: the lambda given to asBaseApiResponse returns its input unchanged, and a
        // thrown exception becomes an ApiResponse built from false and asApiError instead of
        // propagating to the caller.
        return try {
            apiHit().asBaseApiResponse { sectionData ->
                sectionData
            }
        } catch (e: Exception) {
            ApiResponse<SectionsDataResponse>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.sectionsData = it.response
            }
        }
    }

    /**
     * Same cache-then-network flow under the subscribed_plans key; the value in
     * ApiManager.subscribedPlan also supplies the sms, voice and data figures that
     * getPopularOffers sends.
     */
    suspend fun loadSubscribedPlans(isForceRefresh: Boolean = false): ApiResponse<SubscribedPlanResponseModel> {
        val apiHit: suspend () -> Response<SubscribedPlanResponseModel> = {
            apiService.loadSubscribedPlans()
        }

        val cache = ApiManager.subscribedPlan
        val mutex = getMutex("subscribed_plans")
        if (!isForceRefresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                // With isForceRefresh true, takeIf drops the cached value, so the block returns
                // null and the request below runs.
                mutex.withLock {
                    ApiManager.subscribedPlan?.takeIf { !isForceRefresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred
        return try {
            apiHit().asBaseApiResponse { subscribedPlans ->
                subscribedPlans
            }
        } catch (e: Exception) {
            ApiResponse<SubscribedPlanResponseModel>(false, e.asApiError())
        }.also {
            mutex.withLock {
                // Stored via updateSubscribedPlan rather than a direct assignment, still inside
                // the mutex that guards the checks above.
                ApiManager.updateSubscribedPlan(it.response)
            }
        }
    }

    /**
     * Returns navigation settings cached in ApiManager.appNavigationSettings under the
     * app_navigations mutex, requesting them only on a forced refresh or when nothing is cached.
     */
    suspend fun getAppNavigationSettings(isForceRefresh: Boolean = false): ApiResponse<AppNavigationSettingsResponseModel> {
        val apiHit: suspend () -> Response<AppNavigationSettingsResponseModel> = {
            apiService.getAppNavigationSettings()
        }
        val cache = ApiManager.appNavigationSettings
        val mutex = getMutex("app_navigations")
        if (!isForceRefresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.appNavigationSettings?.takeIf { !isForceRefresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { appNavSettings ->
                appNavSettings
            }
        } catch (e: Exception) {
            ApiResponse<AppNavigationSettingsResponseModel>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.appNavigationSettings = it.response
            }
        }
    }

    /**
     * Uses the mutex key loyalty_points/balance; after a successful load, calls with
     * isForceRefresh false get the stored balance without a request.
     */
    suspend fun getLoyaltyPointBalance(isForceRefresh: Boolean = false): ApiResponse<LoyaltyPointBalanceModel> {
        val apiHit: suspend () -> Response<LoyaltyPointBalanceModel> = {
            apiService.getLoyaltyPointBalance()
        }
        val cache = ApiManager.loyaltyPointBalance
        val mutex = getMutex("loyalty_points/balance")
        if (!isForceRefresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }
        // Second look at the cache inside coroutineScope; await suspends the caller until the lock
        // is obtained and the check is done.
        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.loyaltyPointBalance?.takeIf { !isForceRefresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { loyaltyPointBalance ->
                loyaltyPointBalance
            }
        } catch (e: Exception) {
            ApiResponse<LoyaltyPointBalanceModel>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.loyaltyPointBalance = it.response
            }
        }
    }


    /**
     * Requests popular offers matched to the current balance and remaining plan allowances, all
     * read from ApiManager at call time rather than fetched here.
     */
    suspend fun getPopularOffers(refresh: Boolean = false): ApiResponse<PopularOffersResponseModel> {
        // Comparing token with the literal prepaid picks the balance source: currentBalance of
        // prepaidBalance on a match, availableBalanceOrLimit of postpaidBill for any other value;
        // a missing cache gives 0.0.
        val balance = if (GlobalVariable.instance.token == "prepaid") {
            ApiManager.prepaidBalance?.currentBalance() ?: 0.0
        } else {
            ApiManager.postpaidBill?.availableBalanceOrLimit() ?: 0.0
        }

        // Any null here, including having no subscribed plan at all, turns into zero, so the
        // request still goes out with 0, 0 and 0.0.
        val subscribedPlan = ApiManager.subscribedPlan
        val sms = subscribedPlan?.totalRemainingSms() ?: 0
        val voice = subscribedPlan?.totalRemainingVoice() ?: 0
        val data = subscribedPlan?.totalRemainingData() ?: 0.0

        printLog(
            "onAllResponse() balance: $balance data: $data voice: $voice sms: $sms",
            "HomeFragmentRepository"
        )

        // Remaining data is truncated toward zero before becoming a BigInteger, e.g. 1536.7
        // becomes 1536 and 0.9 becomes 0.
        val apiHit: suspend () -> Response<PopularOffersResponseModel> = {
            apiService.getPopularOffers(
                balance,
                data.toLong().toBigInteger(),
                voice,
                sms
            )
        }

        // The cache is not tied to the balance or allowances above; a non-refresh call returns
        // stored offers even if those inputs have changed since the offers were fetched.
        val cache = ApiManager.popularOffers
        val mutex = getMutex("popular_offers")
        if (!refresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.popularOffers?.takeIf { !refresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { popularOffersResponse ->
                popularOffersResponse
            }
        } catch (e: Exception) {
            ApiResponse<PopularOffersResponseModel>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.popularOffers = it.response
            }
        }
    }

    /**
     * Returns user info from ApiManager.userInfo when present and not forced, otherwise from
     * fetchUserInfo; the cache is checked before the request lambda is built, which is harmless
     * since the lambda runs only on a miss.
     */
    suspend fun getUserInfo(isForceRefresh: Boolean = false): ApiResponse<UserInfo> {
        val cache = ApiManager.userInfo
        val mutex = getMutex("user_info")
        if (!isForceRefresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val apiHit: suspend () -> Response<UserInfo> = {
            apiService.fetchUserInfo()
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.userInfo?.takeIf { !isForceRefresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { userInfo ->
                userInfo
            }
        } catch (e: Exception) {
            ApiResponse<UserInfo>(false, e.asApiError())
        }.also {
            mutex.withLock {
                // Saved via updateUserInfo while holding the user_info mutex.
                ApiManager.updateUserInfo(it.response)
            }
        }
    }

    /**
     * Advertisements are cached in ApiManager.advertisements under the advertisements mutex;
     * refresh true skips both checks and always sends the request.
     */
    suspend fun loadAdvertisements(refresh: Boolean = false): ApiResponse<RobiAdvertisements> {
        val apiHit: suspend () -> Response<RobiAdvertisements> = {
            apiService.getAdvertisements()
        }

        val cache = ApiManager.advertisements
        val mutex = getMutex("advertisements")
        if (!refresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.advertisements?.takeIf { !refresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { ad ->
                ad
            }
        } catch (e: Exception) {
            ApiResponse<RobiAdvertisements>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.advertisements = it.response
            }
        }
    }

    /**
     * latitude and longitude go straight to getMergedApisOffers and may be null; they play no part
     * in the cache, so a non-refresh call returns offers stored for whatever coordinates were used
     * before. Because refresh comes first with a default, callers must name the later arguments or
     * pass refresh explicitly.
     */
    suspend fun loadMergedOffers(refresh: Boolean = false,  latitude: String?, longitude: String?): ApiResponse<MergedOfferResponseModel> {
        val apiHit: suspend () -> Response<MergedOfferResponseModel> = {
            apiService.getMergedApisOffers(latitude, longitude)
        }

        val cache = ApiManager.mergedOffers
        // Guarded by the mutex key packs.
        val mutex = getMutex("packs")
        if (!refresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.mergedOffers?.takeIf { !refresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { packs ->
                packs
            }
        } catch (e: Exception) {
            ApiResponse<MergedOfferResponseModel>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.mergedOffers = it.response
            }
        }
    }

    /**
     * Bill history for postpaid users, from ApiManager.billHistory or getBillHistory, under the
     * postpaid_bill_summary mutex.
     */
    suspend fun loadPostPaidUserBillSummary(refresh: Boolean = false): ApiResponse<BillHistoryModel> {
        val apiHit: suspend () -> Response<BillHistoryModel> = {
            apiService.getBillHistory()
        }

        val cache = ApiManager.billHistory
        val mutex = getMutex("postpaid_bill_summary")
        if (!refresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.billHistory?.takeIf { !refresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse {
                it
            }
        } catch (e: Exception) {
            ApiResponse<BillHistoryModel>(false, e.asApiError())
        }.also { apiResponse ->
            mutex.withLock {
                ApiManager.billHistory = apiResponse.response
            }
        }
    }

    /**
     * Current postpaid bill under the postpaid_usage key; the field checked here,
     * ApiManager.postpaidBill, is also where getPopularOffers reads availableBalanceOrLimit for
     * non-prepaid users.
     */
    suspend fun loadPostpaidBill(isForceRefresh: Boolean = false): ApiResponse<CurrentPostpaidBill> {
        val apiHit: suspend () -> Response<CurrentPostpaidBill> = {
            apiService.getCurrentPostpaidBill()
        }
        val cache = ApiManager.postpaidBill
        val mutex = getMutex("postpaid_usage")
        if (!isForceRefresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.postpaidBill?.takeIf { !isForceRefresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { subscribedPlans ->
                subscribedPlans
            }
        } catch (e: Exception) {
            ApiResponse<CurrentPostpaidBill>(false, e.asApiError())
        }.also {
            mutex.withLock {
                // Written through updatePostpaidBill, while the cache checks above read
                // ApiManager.postpaidBill directly.
                ApiManager.updatePostpaidBill(it.response)
            }
        }
    }

    /**
     * Prepaid balance from getBalanceQuery; its cache, ApiManager.prepaidBalance, is the field
     * getPopularOffers reads when token is prepaid.
     */
    suspend fun loadPrepaidBill(isForceRefresh: Boolean = false): ApiResponse<CurrentPrepaidBalance> {
        val apiHit: suspend () -> Response<CurrentPrepaidBalance> = {
            apiService.getBalanceQuery()
        }
        val cache = ApiManager.prepaidBalance
        val mutex = getMutex("prepaid_balance")
        if (!isForceRefresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.prepaidBalance?.takeIf { !isForceRefresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { subscribedPlans ->
                subscribedPlans
            }
        } catch (e: Exception) {
            ApiResponse<CurrentPrepaidBalance>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.updatePrepaidBalance(it.response)
            }
        }
    }

    /**
     * Quick link list under the quick_links mutex, using the same snapshot, locked re-check and
     * network fallback as the other loaders, with the result stored via updateQuickLinks.
     */
    suspend fun loadQuickLinks(isForceRefresh: Boolean = false): ApiResponse<QuickLinkModel> {
        val apiHit: suspend () -> Response<QuickLinkModel> = {
            apiService.getQuickLinkList()
        }
        val cache = ApiManager.quickLinks
        val mutex = getMutex("quick_links")
        if (!isForceRefresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.quickLinks?.takeIf { !isForceRefresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        return try {
            apiHit().asBaseApiResponse { linkList ->
                linkList
            }
        } catch (e: Exception) {
            ApiResponse<QuickLinkModel>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.updateQuickLinks(it.response)
            }
        }
    }

    /**
     * Secondary accounts from fetchAllSecondaryAccounts, checked in ApiManager.secondaryAccounts
     * and stored via updateSecondaryAccounts; with isForceRefresh false and a cached value, no
     * request is made.
     */
    suspend fun loadSecondaryAccounts(isForceRefresh: Boolean = false): ApiResponse<SecondaryAccount> {
        val apiHit: suspend () -> Response<SecondaryAccount> = {
            apiService.fetchAllSecondaryAccounts()
        }

        val cache = ApiManager.secondaryAccounts
        val mutex = getMutex("secondary_accounts")
        if (!isForceRefresh && cache != null) {
            mutex.withLock {
                return ApiResponse.success(cache)
            }
        }

        val deferred = coroutineScope.async {
            try {
                mutex.withLock {
                    ApiManager.secondaryAccounts?.takeIf { !isForceRefresh }?.let { cachedResponse ->
                        return@async ApiResponse.success(cachedResponse)
                    }
                    return@async null
                }
            } catch (e: Exception) {
                return@async null
            }
        }.await()
        if (deferred != null) return deferred

        // Request failures, including network exceptions, come back as an ApiResponse built from
        // false and asApiError rather than being thrown to the caller.
        return try {
            apiHit().asBaseApiResponse { accounts ->
                accounts
            }
        } catch (e: Exception) {
            ApiResponse<SecondaryAccount>(false, e.asApiError())
        }.also {
            mutex.withLock {
                ApiManager.updateSecondaryAccounts(it.response)
            }
        }
    }

}
