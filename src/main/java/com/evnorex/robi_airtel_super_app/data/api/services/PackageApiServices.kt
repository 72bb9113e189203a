/*
 * Declares the package Retrofit calls: package listings by type, details, recommendations and
 * sections; gift and roaming provisioning; recharge-linked purchases and their status; migration
 * and easy-score packages; and eligibility checks. Purchase and gift calls send a
 * ProvisioningRequest body, and listings pass their filters as query parameters. The
 * contextual-cards call sits under /package/api/v2, while every other path is under
 * /packages/api/v1. Return types mix nullable and non-nullable ApiResponse wrappers, so whether a
 * caller must null-check depends on the method.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationPackage
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationPackagesResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftPointEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PackGiftSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.easyScore.EasyScoreRedeemRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ItemListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreRedeemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftOfferEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.CSOPackagesResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageDetailsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCardResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit interface of the packages endpoints; paths are resolved against the base URL setting.
 */
interface PackageApiServices {

    /**
     * All four parameters are optional and nulls are dropped from the query. With only offer=1
     * set, the URL carries just that one parameter.
     */
    @GET("/package/api/v2/contextual-cards")
    suspend fun getCsoList(@Query("offer") offer: Int?, @Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("offer_id") offer_id: String?): ApiResponse<CsoResponse>?

    @GET("/packages/api/v1/recharge-packages")
    suspend fun getRechargePackages(@Query("msisdn") msisdn: String, @Query("type") type: String): ApiResponse<PackageListResponse>?

    @GET("/packages/api/v1/packages")
    suspend fun getPackages(@Query("msisdn") msisdn: String, @Query("type") type: String, @Query("purchasedPacks") purchasedPacks: String?): ApiResponse<PackageListResponse>

    @GET("/packages/api/v1/whats-next")
    suspend fun getWhatsNext(): ApiResponse<WhatNextResponse>

    /**
     * Unlike getPackages, msisdn and type are nullable here and left out of the URL when null.
     * purchasedPacks is the same optional filter.
     */
    @GET("/packages/api/v1/cso-packages")
    suspend fun getCSOPackages(@Query("msisdn") msisdn: String?, @Query("type") type: String?, @Query("purchasedPacks") purchasedPacks: String?): ApiResponse<CSOPackagesResponse>

    /**
     * items is required and sent as an integer. ttl is a Float left out when null, e.g. items 5
     * and ttl 120f give items=5&ttl=120.0.
     */
    @GET("/packages/api/v1/other-packs")
    suspend fun getOtherPacks(@Query("items") items: Int, @Query("ttl") ttl: Float?): ApiResponse<OtherPackageListResponse>

    /**
     * packageId is non-null, so the parameter is present in every request.
     */
    @GET("/packages/api/v1/package-details")
    suspend fun getPackageDetails(@Query("packageId") packageId: String): ApiResponse<PackageDetailsResponse>

    /**
     * The roaming and plain gift-with-recharge calls take the same ProvisioningRequest and return
     * PurchaseResponse; only the path differs.
     */
    @POST("/packages/api/v1/call-gift-package-with-recharge-for-roaming")
    suspend fun callGiftPackageWithRechargeForRoaming(@Body request: ProvisioningRequest): ApiResponse<PurchaseResponse>

    @POST("/packages/api/v1/call-gift-package-with-recharge")
    suspend fun callGiftPackageWithRecharge(@Body request: ProvisioningRequest): ApiResponse<PurchaseResponse>

    /**
     * A POST with only a transactionId query, so it is sent with an empty request body and returns
     * the purchase-success payload.
     */
    @POST("/packages/api/v1/call-package-with-recharge-status")
    suspend fun callPackageWithRechargeStatus(@Query("transactionId") transactionId: String): ApiResponse<PackagePurchaseSuccessResponse>

    @GET("/packages/api/v1/subscriptions")
    suspend fun getSubscriptions(): ApiResponse<SubscriptionsResponse>

    /**
     * Each map entry becomes one query parameter, so the caller chooses the filters, and an empty
     * map requests the section with no parameters. The payload is a single TabItem holding a list
     * of offers.
     */
    @GET("/packages/api/v1/packages-section")
    suspend fun getPackagesSection(@QueryMap query: Map<String, String>): ApiResponse<TabItem<List<Offer>>>

    @GET("/packages/api/v1/gift-offer-eligibility")
    suspend fun getGiftOfferEligibility(): ApiResponse<GiftOfferEligibilityResponse>

    /**
     * Returns the same LoyaltyOfferResponse type as getExtraDiscount, so one parser serves both.
     */
    @GET("/packages/api/v1/loyalty-upgrade-offers")
    suspend fun getLoyaltyUpgradeOffers(): ApiResponse<LoyaltyOfferResponse>

    /**
     * This call and the migration detail, which is keyed by a required integer id, declare
     * nullable returns, unlike most of their neighbours. easyScoreRedeem does not.
     */
    @GET("/packages/api/v1/migration-packages")
    suspend fun getMigrationPackages(): ApiResponse<MigrationPackagesResponse>?

    @GET("/packages/api/v1/migration-package-details")
    suspend fun getMigrationPackageDetails(@Query("id") id: Int): ApiResponse<MigrationPackage>?

    @POST("/packages/api/v1/easy-score-redeem")
    suspend fun easyScoreRedeem(@Body request: EasyScoreRedeemRequest): ApiResponse<EasyScoreRedeemResponse>

    @GET("/packages/api/v1/easy-score-packages")
    suspend fun getEasyScorePackages(): ApiResponse<EasyScoreResponse>

    /**
     * limit is optional and is left out of the query when null.
     */
    @GET("/packages/api/v1/advanced-pack-list")
    suspend fun getAdvancedPackList(@Query("limit") limit: Int?): ApiResponse<AdvancePackListResponse>

    /**
     * A POST with only the msisdn query, so the body is empty. The reply data is typed as Any and
     * the whole result is nullable.
     */
    @POST("/packages/api/v1/send-thanks-to-msisdn")
    suspend fun sendThanksToMsisdn(@Query("msisdn") msisdn: String): ApiResponse<Any>?

    @POST("/packages/api/v1/call-channel-specific-provisioning")
    suspend fun callChannelSpecificProvisioning(@Body request: ProvisioningRequest): ApiResponse<PurchaseResponse>

    /**
     * Sends a PackGiftSendOtpRequest and returns SendOtpResponse, the same type the e-bill and
     * easy-plan OTP calls return.
     */
    @POST("/packages/api/v1/send-package-gift-otp")
    suspend fun sendPackageGiftOtp(@Body request: PackGiftSendOtpRequest): ApiResponse<SendOtpResponse>

    /**
     * Mirrors the gift-with-recharge pair but returns PackagePurchaseSuccessResponse instead of
     * PurchaseResponse. The roaming and plain variants differ only in path.
     */
    @POST("/packages/api/v1/call-gift-package-provisioning-for-roaming")
    suspend fun callGiftPackageProvisioningForRoaming(@Body request: ProvisioningRequest): ApiResponse<PackagePurchaseSuccessResponse>

    @POST("/packages/api/v1/call-gift-package-provisioning")
    suspend fun callGiftPackageProvisioning(@Body request: ProvisioningRequest): ApiResponse<PackagePurchaseSuccessResponse>

    @GET("/packages/api/v1/package-gift-cards")
    suspend fun getPackageGiftCards(): ApiResponse<PackageGiftCardResponse>

    /**
     * countries is a single string and is omitted from the query when null.
     */
    @GET("/packages/api/v1/roaming-packages")
    suspend fun getRoamingPackages(@Query("countries") countries: String?): ApiResponse<PackageListResponse>

    /**
     * The ProvisioningRequest is nullable in the signature, but Retrofit rejects a null body value
     * when it builds the request. The reply is a RechargeInitiateResponse, not a purchase result.
     */
    @POST("/packages/api/v1/call-package-with-recharge")
    suspend fun callPackageWithRecharge(@Body request: ProvisioningRequest?): ApiResponse<RechargeInitiateResponse>?

    @GET("/packages/api/v1/easy-plan-packages")
    suspend fun getEasyPlanPackages(): ApiResponse<ItemListResponse<Offer>>?

    @GET("/packages/api/v1/extra-discount")
    suspend fun getExtraDiscount(): ApiResponse<LoyaltyOfferResponse>?

    @GET("/packages/api/v1/gift-point-eligibility")
    suspend fun getGiftPointEligibility(): ApiResponse<GiftPointEligibilityResponse>?
}
