/*
 * Declares the loyalty Retrofit calls: card, points, category and status reads; point-conversion
 * and check-in claims; customer-service content lists; and partner discount searches. The
 * location-aware calls send the position as lat and lng, and Retrofit leaves out any that are
 * null, so the same call works with or without a position. getDiscount adds five more optional
 * string filters the same way. claimCheckinPoints is a POST whose only input is the arg1 query, so
 * it goes out with an empty body. The tips, what's-new and upgraded-category calls leave the
 * payload untyped as Any.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyCategoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.LoyaltyPointConversionCheckerRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.loyalty.EliteDiscountByCodeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ItemListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.ClaimCheckInPointResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.elite_customer_service.CustomerSupportItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.DashBoardPartnerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.EliteCategoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LocationBasedLoyaltyDiscountResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountPartnerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyCardResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyPointConversionEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.DailyLoginPointsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the loyalty endpoints; paths are resolved against the base URL setting.
 */
interface LoyaltyApiService {

    /**
     * Every method in this interface declares a nullable ApiResponse return, so callers null-check
     * the result before reading the wrapper. HTTP errors are thrown rather than returned.
     * getDiscountDetail and getDiscountedPartners are the only location calls with a required
     * parameter, an Int id and a String brand respectively, which is always present in the query.
     */
    @GET("/loyalty/api/v1/elite-card-details")
    suspend fun getEliteCardDetails(): ApiResponse<LoyaltyCardResponse>?

    @GET("/loyalty/api/v1/daily-login-points")
    suspend fun getDailyLoginPoints(): ApiResponse<DailyLoginPointsResponse>?

    @GET("/loyalty/api/v1/activity-points")
    suspend fun getActivityPoints(): ApiResponse<ItemListResponse<ActivityPointItem>>?

    @GET("/loyalty/api/v1/categories")
    suspend fun getCategories(): ApiResponse<LoyaltyCategoryResponse>?

    @POST("/loyalty/api/v1/check-point-conversion-eligibility")
    suspend fun checkPointConversionEligibility(@Body loyaltyPointConversionCheckerRequest: LoyaltyPointConversionCheckerRequest): ApiResponse<LoyaltyPointConversionEligibilityResponse>?

    @POST("/loyalty/api/v1/claim-checkin-points")
    suspend fun claimCheckinPoints(@Query("arg1") arg1: String): ApiResponse<ClaimCheckInPointResponse>?

    @GET("/loyalty/api/v1/status")
    suspend fun getStatus(): ApiResponse<LoyaltyStatusResponse>?

    @GET("/loyalty/api/v1/customer-service-faq-banner")
    suspend fun getCustomerServiceFaqBanner(): ApiResponse<ItemListResponse<CustomerSupportItem>>?

    @GET("/loyalty/api/v1/customer-service-tips-list")
    suspend fun getCustomerServiceTipsList(): ApiResponse<Any>?

    @GET("/loyalty/api/v1/customer-service-whats-new-list")
    suspend fun getCustomerServiceWhatsNewList(): ApiResponse<Any>?

    @GET("/loyalty/api/v1/dash-board-partner-response")
    suspend fun getDashBoardPartnerResponse(@Query("lat") lat: Double?, @Query("lng") lng: Double?): ApiResponse<DashBoardPartnerResponse>?

    @GET("/loyalty/api/v1/discount-detail")
    suspend fun getDiscountDetail(@Query("id") id: Int, @Query("lat") lat: Double?, @Query("lng") lng: Double?): ApiResponse<LoyaltyDiscountItemResponse>?

    @GET("/loyalty/api/v1/discounted-partners")
    suspend fun getDiscountedPartners(@Query("brand") brand: String, @Query("lat") lat: Double?, @Query("lng") lng: Double?): ApiResponse<LoyaltyDiscountPartnerResponse>?

    @GET("/loyalty/api/v1/location-based-partner-response")
    suspend fun getLocationBasedPartnerResponse(@Query("lat") lat: Double?, @Query("lng") lng: Double?): ApiResponse<LocationBasedLoyaltyDiscountResponse>?

    @GET("/loyalty/api/v1/upgraded-elite-category-details")
    suspend fun getUpgradedEliteCategoryDetails(): ApiResponse<Any>?

    @GET("/loyalty/api/v1/elite-categories")
    suspend fun getEliteCategories(): ApiResponse<EliteCategoryResponse>?

    @GET("/loyalty/api/v1/discount")
    suspend fun getDiscount(
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
        @Query("phoneNumber") phoneNumber: String?,
        @Query("userName") userName: String?,
        @Query("airtelTierNumber") airtelTierNumber: String?,
        @Query("areaName") areaName: String?,
        @Query("source") source: String?,
    ): ApiResponse<LoyaltyDiscountResponse>?

    @POST("/loyalty/api/v1/elite-discount-by-code")
    suspend fun getEliteDiscountByCode(@Body request: EliteDiscountByCodeRequest): ApiResponse<LoyaltyDiscountItemResponse>?
}
