/*
 * Wraps the loyalty and cards API services, unwrapping each response's data and keeping two
 * in-memory caches: the elite card details in a state flow guarded by one mutex, and
 * point-conversion eligibility results keyed by point amount and guarded by another. A coroutine
 * on the application scope watches the profile flow and empties both caches whenever the msisdn
 * changes. Forced card refreshes also evict matching HTTP cache entries through the cache manager,
 * and every other method passes straight through to a service call.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.request.LoyaltyPointConversionCheckerRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.loyalty.EliteDiscountByCodeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.elite_customer_service.CustomerSupportItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.DashBoardPartnerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountPartnerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyMenuRevampedResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LocationBasedLoyaltyDiscountResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyCardResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyPointConversionEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.DailyLoginPointsResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implements both the loyalty and elite-upgrade repository contracts in one singleton, so every
 * caller shares the same cached card and eligibility state.
 */
@Singleton
class LoyaltyRepositoryImpl(
    private val loyaltyService: LoyaltyApiService,
    private val cardApiService: CardsApiService,
    private val okHttpCacheManager: OkHttpCacheManager,
    eliteUpgradeRepository: EliteUpgradeRepositoryImpl,
    private val profileRepository: ProfileRepository,
    private val applicationScope: CoroutineScope,
) : LoyaltyRepository,
    EliteUpgradeRepository {
    /**
     * Null means nothing is held, so the next getEliteCardDetails call fetches from the service.
     */
    private val cardDetailsState = MutableStateFlow<LoyaltyCardResponse?>(null)
    /**
     * Serializes card fetches and the profile-change reset so a reset cannot interleave with a
     * fetch that is writing the state.
     */
    private val eliteCardDetailsMutex = Mutex()
    private val conversionMutex = Mutex()
    /**
     * ConcurrentHashMap rejects null values, so only non-null responses are ever stored here
     * despite the nullable type.
     */
    private val conversionEligibilityCache = ConcurrentHashMap<Float, LoyaltyPointConversionEligibilityResponse?>()

    init {
        // Loads the elite card details when collected, unless they are already held
        flow<Unit> {
            // Check if we already have data in memory
            if (cardDetailsState.value != null) return@flow

            try {
                getEliteCardDetails(false)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }

        // Reset the loyalty caches whenever the profile changes
        applicationScope.launch {
            // distinctUntilChangedBy lets the first profile through and then only msisdn changes,
            // so the caches are cleared once at start-up and again on each switch of number,
            // including to or from null.
            profileRepository
                .profileFlow()
                .distinctUntilChangedBy { it?.msisdn }
                .collectLatest { profile ->
                    eliteCardDetailsMutex.withLock {
                        cardDetailsState.value = null
                        // clearLoyaltyPointCache takes no lock itself; Mutex is not reentrant, so
                        // it can be called while this lock is held without deadlocking.
                        clearLoyaltyPointCache()
                    }
                    // The two mutexes are taken one after the other, never nested, so no order
                    // between them can deadlock.
                    conversionMutex.withLock { clearLoyaltyCache() }
                }
        }
    }

    override suspend fun getEliteCardDetails(forceRefresh: Boolean): LoyaltyCardResponse? =
        eliteCardDetailsMutex.withLock {
            // A null service response leaves the state null, so the next call tries the network
            // again rather than caching the failure.
            if (cardDetailsState.value == null || forceRefresh) {
                if (forceRefresh) {
                    // Forced refreshes first evict cached URLs containing the card endpoint path,
                    // the same step clearLoyaltyPointCache performs.
                    val pattern = Pattern.compile("/loyalty/loyalty/api/v1/loyalty-and-coin")
                    okHttpCacheManager.removeCachedUrlIfContains(pattern)
                }
                // On a MutableStateFlow, emit sets the value directly, so the read below returns
                // what was just stored.
                cardDetailsState.emit(loyaltyService.getEliteCardDetails()?.data)
            }
            cardDetailsState.value
        }

    override suspend fun getDailyLoginPoints(): DailyLoginPointsResponse? =
        loyaltyService.getDailyLoginPoints()?.data

    override fun clearLoyaltyCache() {
        conversionEligibilityCache.clear()
    }

    override suspend fun getActivityPoints() =
        loyaltyService.getActivityPoints()?.data?.items

    override suspend fun getMenuCards() =
        cardApiService.getLoyaltyMenuCards()?.data

    override suspend fun getCategories() =
        loyaltyService.getCategories()?.data

    /**
     * Holding the mutex across the network call means concurrent checks run one at a time; a
     * second call for 500f waits, then finds the first call's result in the cache instead of
     * requesting again.
     */
    override suspend fun checkPointConversionEligibility(points: Float): LoyaltyPointConversionEligibilityResponse? =
        conversionMutex.withLock {
            // Check cache first
            conversionEligibilityCache[points]?.let { return@withLock it }

            val response = loyaltyService.checkPointConversionEligibility(
                LoyaltyPointConversionCheckerRequest(points)
            )?.data

            // Store in cache
            response?.let { conversionEligibilityCache[points] = it }
            response
        }

    override suspend fun getDiscount(
        latitude: Double?,
        longitude: Double?,
        phoneNumber: String?,
        userName: String?,
        airtelTierNumber: String?,
        areaName: String?,
        source: String?,
    ): LoyaltyDiscountResponse? =
        loyaltyService
            .getDiscount(
                latitude,
                longitude,
                phoneNumber,
                userName,
                airtelTierNumber?.takeIf { it.isNotBlank() },
                areaName?.takeIf { it.isNotBlank() },
                source ?: "home"
            )?.data

    /**
     * Clears without taking eliteCardDetailsMutex, so a getEliteCardDetails call already under the
     * lock may write the state again after this runs.
     */
    override suspend fun clearLoyaltyPointCache() {
        val pattern = Pattern.compile("/loyalty/loyalty/api/v1/loyalty-and-coin")
        okHttpCacheManager.removeCachedUrlIfContains(pattern)
        cardDetailsState.value = null
    }

    /**
     * The claim always names the daily check-in activity; no other kind is passed from here.
     */
    override suspend fun claimCheckinPoints() =
        loyaltyService.claimCheckinPoints(
            "daily-check-in",
        )?.data

    override suspend fun getStatus() =
        loyaltyService.getStatus()?.data

    /**
     * A null response or missing items become an empty list, so callers never receive null from
     * this method.
     */
    override suspend fun getCustomerSupportFAQBanner(): List<CustomerSupportItem> =
        loyaltyService.getCustomerServiceFaqBanner()?.data?.items ?: emptyList()

    override suspend fun getCustomerSupportTipsList() =
        loyaltyService.getCustomerServiceTipsList()?.data

    override suspend fun getCustomerSupportWhatsNewList() =
        loyaltyService.getCustomerServiceWhatsNewList()?.data

    override suspend fun getDashBoardPartnerResponse(): DashBoardPartnerResponse? =
        loyaltyService.getDashBoardPartnerResponse(null, null)?.data

    override suspend fun getDiscountByCode(): LoyaltyDiscountItemResponse? {
        val request = EliteDiscountByCodeRequest(null, null, null, null)
        request.toString()
        return loyaltyService
            .getEliteDiscountByCode(
                request
            )?.data
    }

    override suspend fun getDiscountDetail(): LoyaltyDiscountItemResponse? =
        loyaltyService.getDiscountDetail(0, null, null)?.data

    /**
     * The partner query always sends "robi" with no further filters.
     */
    override suspend fun getDiscountedPartners(): LoyaltyDiscountPartnerResponse? =
        loyaltyService.getDiscountedPartners("robi", null, null)?.data

    override suspend fun getLocationBasedPartnerResponse(): LocationBasedLoyaltyDiscountResponse? =
        loyaltyService.getLocationBasedPartnerResponse(null, null)?.data

    override suspend fun getMenuCardsRevamped(): LoyaltyMenuRevampedResponse? =
        cardApiService.getLoyaltyMenuCardsRevamped()?.data

    override suspend fun getUpgradedEliteCategoryData() =
        loyaltyService.getUpgradedEliteCategoryDetails()?.data
}
