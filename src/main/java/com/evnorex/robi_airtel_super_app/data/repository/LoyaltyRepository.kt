/*
 * Declares the suspend contract for loyalty and elite features: card details, points, menu cards,
 * categories, discounts, partners, customer-support content and check-in claims. Every member that
 * returns a value makes it nullable, except getCustomerSupportFAQBanner, which returns a non-null
 * list. Callers therefore null-check nearly every result, while the FAQ banner can be used
 * directly.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyCategoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyMenuCardsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.LoyaltyPointConversionCheckerRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.loyalty.EliteDiscountByCodeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.elite_customer_service.CustomerSupportItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.DashBoardPartnerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.EliteCategoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LocationBasedLoyaltyDiscountResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountPartnerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyMenuRevampedResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyCardResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyPointConversionEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.DailyLoginPointsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.ClaimCheckInPointResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.orhanobut.logger.Logger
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
 * Two members clear cached data. clearLoyaltyCache is a plain function that can be called outside
 * a coroutine, while clearLoyaltyPointCache suspends and must run inside one.
 */
interface LoyaltyRepository {
    /**
     * forceRefresh is the only refresh flag on any getter in this contract; the other getters take
     * no arguments that control caching.
     */
    suspend fun getEliteCardDetails(forceRefresh: Boolean): LoyaltyCardResponse?
    suspend fun getDailyLoginPoints(): DailyLoginPointsResponse?
    fun clearLoyaltyCache()
    /**
     * The result is a nullable List, so a null result and an empty list are distinct outcomes for
     * callers. getDiscount, below, takes all seven of its arguments as nullable, including
     * latitude and longitude, so a caller can pass null for any of them.
     */
    suspend fun getActivityPoints(): List<ActivityPointItem>?
    suspend fun getMenuCards(): LoyaltyMenuCardsResponse?
    suspend fun getCategories(): LoyaltyCategoryResponse?
    suspend fun checkPointConversionEligibility(points: Float): LoyaltyPointConversionEligibilityResponse?
    suspend fun getDiscount(latitude: Double?, longitude: Double?, phoneNumber: String?, userName: String?, airtelTierNumber: String?, areaName: String?, source: String?): LoyaltyDiscountResponse?
    suspend fun clearLoyaltyPointCache()
    suspend fun claimCheckinPoints(): ClaimCheckInPointResponse?
    suspend fun getStatus(): LoyaltyStatusResponse?
    suspend fun getCustomerSupportFAQBanner(): List<CustomerSupportItem>
    /**
     * The tips and what's-new getters, like getUpgradedEliteCategoryData, are typed as Any?, so
     * callers must inspect or cast the result before use, unlike the typed FAQ banner list above.
     */
    suspend fun getCustomerSupportTipsList(): Any?
    suspend fun getCustomerSupportWhatsNewList(): Any?
    suspend fun getDashBoardPartnerResponse(): DashBoardPartnerResponse?
    suspend fun getDiscountByCode(): LoyaltyDiscountItemResponse?
    suspend fun getDiscountDetail(): LoyaltyDiscountItemResponse?
    suspend fun getDiscountedPartners(): LoyaltyDiscountPartnerResponse?
    suspend fun getLocationBasedPartnerResponse(): LocationBasedLoyaltyDiscountResponse?
    suspend fun getMenuCardsRevamped(): LoyaltyMenuRevampedResponse?
    suspend fun getUpgradedEliteCategoryData(): Any?
}
