/*
 * Declares the package and offer operations callers use: package lists by msisdn and type, CSO and
 * other packs, package details, purchase, gift and provisioning calls with their OTP and status
 * checks, subscriptions, loyalty, migration, easy score and advance packs, and roaming packs.
 * Every method suspends and returns a nullable value, so callers must handle null. All but
 * sendThanksToMsisdn return the payload type itself rather than the ApiResponse envelope, so
 * callers never see the envelope except in that one call.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationPackage
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationPackagesResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PackGiftSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.easyScore.EasyScoreRedeemRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreRedeemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftOfferEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftPointEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.CSOPackagesResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageDetailsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCardResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextResponse
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
/**
 * The operations callers use; implemented by PackageRepositoryImpl.
 */
interface PackageRepository {
    /**
     * getRechargePackages and getPackages share the (msisdn, type) signature and the
     * PackageListResponse result. giftPackageWithRecharge and callChannelSpecificProvisioning both
     * take a ProvisioningRequest and return PurchaseResponse. giftPackageProvisioning takes the
     * same request but returns PackagePurchaseSuccessResponse, as callRechargePurchaseStatus does.
     * getPackagesDetails takes a tab of offers and returns the same type, accepting and returning
     * null. getRoamingPackages accepts null entries in its country code list. getEasyScoreRedeem
     * takes the chosen EasyScoreCustomOffer together with an Int balance.
     */
    suspend fun getRechargePackages(msisdn: String, type: String): PackageListResponse?
    suspend fun getPackages(msisdn: String, type: String): PackageListResponse?
    suspend fun getWhatNext(): WhatNextResponse?
    suspend fun getCSOPackages(msisdn: String?, type: String?): CSOPackagesResponse?
    suspend fun getOtherPacks(items: Int, ttl: Float?): OtherPackageListResponse?
    suspend fun getPackageDetails(packageId: String): PackageDetailsResponse?
    suspend fun giftPackageWithRecharge(request: ProvisioningRequest): PurchaseResponse?
    suspend fun callRechargePurchaseStatus(transactionId: String): PackagePurchaseSuccessResponse?
    suspend fun getSubscriptions(): SubscriptionsResponse?
    suspend fun getPackagesDetails(items: TabItem<List<Offer>>?): TabItem<List<Offer>>?
    suspend fun getGiftOfferEligibility(): GiftOfferEligibilityResponse?
    suspend fun getLoyaltyOffers(): LoyaltyOfferResponse?
    suspend fun getMigrationPackages(): MigrationPackagesResponse?
    suspend fun getMigrationPackageDetails(id: Int): MigrationPackage?
    suspend fun getEasyScoreRedeem(offer: EasyScoreResponse.EasyScoreCustomOffer, balance: Int): EasyScoreRedeemResponse ?
    suspend fun getEasyScorePackages(): EasyScoreResponse?
    suspend fun getAdvancedPacksOffers(limit: Int?): AdvancePackListResponse?
    suspend fun sendThanksToMsisdn(msisdn: String): ApiResponse<Any>?
    suspend fun callChannelSpecificProvisioning(request: ProvisioningRequest): PurchaseResponse?
    suspend fun sendPackageGiftOtp(request: PackGiftSendOtpRequest): SendOtpResponse?
    suspend fun giftPackageProvisioning(request: ProvisioningRequest): PackagePurchaseSuccessResponse?
    suspend fun getPackageGiftCards(): PackageGiftCardResponse?
    suspend fun getRoamingPackages(countriesNumberCode: List<String?>): PackageListResponse?
}
