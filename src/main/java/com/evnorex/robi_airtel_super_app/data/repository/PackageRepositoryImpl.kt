/*
 * Serves package, offer, gift and loyalty data by forwarding each call to PackageApiServices and
 * returning the response's data field, so a missing payload reaches callers as null. The regular
 * and CSO package listings also send the one-time packs the current subscriber bought in the last
 * 30 days; consumedOneTimePacks builds that list from the first profile emission and the
 * consumed-pack repository. Gift calls are routed to a roaming-specific endpoint whenever the
 * request's provider equals "roaming".
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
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
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextResponse
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull

/**
 * Package and offer data fetched through the remote API.
 */
@Singleton
class PackageRepositoryImpl @Inject constructor(
    private val apiServices: PackageApiServices,
    private val oneTimeConsumedPackRepository: OneTimeConsumedPackRepositoryImpl,
    private val profileRepository: ProfileRepository,
    private val okHttpCacheManager: OkHttpCacheManager
) : PackageRepository {

    /**
     * The safe call on the service result means both a null response and a response without data
     * give null.
     */
    override suspend fun getRechargePackages(msisdn: String, type: String)=apiServices.getRechargePackages(msisdn = msisdn, type = type)?.data

    /**
     * purchasedPacks is null when no profile is available or no pack qualifies, so the server then
     * gets no recent purchases to consider.
     */
    override suspend fun getPackages(msisdn: String, type: String): PackageListResponse? {
        return apiServices.getPackages(
            msisdn = msisdn,
            type = type,
            purchasedPacks = consumedOneTimePacks()
        ).data
    }

    override suspend fun getWhatNext(): WhatNextResponse? {
        return apiServices.getWhatsNext().data
    }

    override suspend fun getCSOPackages(
        msisdn: String?,
        type: String?
    ): CSOPackagesResponse? {
        // msisdn and type may be null and are passed through unchanged, together with the same
        // recent-purchase list that getPackages sends.
        return apiServices.getCSOPackages(
            msisdn, type, consumedOneTimePacks()
        ).data
    }

    override suspend fun getOtherPacks(items: Int, ttl: Float?): OtherPackageListResponse? {
        return apiServices.getOtherPacks(items, ttl).data
    }

    override suspend fun getPackageDetails(packageId: String): PackageDetailsResponse? {
        return apiServices.getPackageDetails(packageId).data
    }

    override suspend fun giftPackageWithRecharge(request: ProvisioningRequest): PurchaseResponse? {
        // Only the outgoing copy is altered and the caller's request object is left as it was; a
        // null recharge stays null.
        val sentRequest = request.copy(
            // the recharge goes out with its second field cleared
            recharge = request.recharge?.let { it.copy(it.component1(), null) }
        )
        // The match is exact and case-sensitive, so any other provider, including null, goes to
        // the standard gift-with-recharge endpoint.
        return if(request.provider == "roaming") {
            apiServices.callGiftPackageWithRechargeForRoaming(sentRequest).data
        } else {
            apiServices.callGiftPackageWithRecharge(sentRequest).data
        }
    }

    override suspend fun callRechargePurchaseStatus(transactionId: String): PackagePurchaseSuccessResponse? {
        return apiServices.callPackageWithRechargeStatus(transactionId).data
    }

    override suspend fun getSubscriptions(): SubscriptionsResponse? =
        apiServices.getSubscriptions().data

    /**
     * No request is made when items, its query or its apiQueryMap is null; otherwise that map
     * becomes the query of the section endpoint.
     */
    override suspend fun getPackagesDetails(items: TabItem<List<Offer>>?): TabItem<List<Offer>>? =
        items?.query?.apiQueryMap?.let { apiServices.getPackagesSection(it).data }

    override suspend fun getGiftOfferEligibility(): GiftOfferEligibilityResponse? =
        apiServices.getGiftOfferEligibility().data

    suspend fun consumedOneTimePacks(): String? {
        // Only the first value of the profile flow is read; an empty flow or a profile without an
        // msisdn ends the lookup with null.
        val profile = profileRepository.getProfileFlow().firstOrNull()
        val msisdn = profile?.msisdn ?: return null

        // Example: pack A bought 5 days ago and pack B bought 40 days ago give "A", while A and C
        // both inside the window give "A,C" in repository order. Duplicate IDs are not removed.
        return oneTimeConsumedPackRepository.getPacksByMsisdn(msisdn)
            .filter {
                // Both values are treated as seconds, and the window is 30 × 86,400 = 2,592,000
                // seconds, with a pack exactly that old still included.
                val currentTimeSeconds = System.currentTimeMillis() / 1000
                val purchaseTimestamp = it.purchaseTimestamp

                (currentTimeSeconds - purchaseTimestamp) <= 30 * 24 * 60 * 60
            }
            .map { it.packID }
            .joinToString(",")
            .ifEmpty {
                // An empty join becomes null, so callers never receive an empty list string.
                null
            }
    }

    override suspend fun getLoyaltyOffers(): LoyaltyOfferResponse? =
        apiServices.getLoyaltyUpgradeOffers().data

    override suspend fun getMigrationPackages() = apiServices.getMigrationPackages()?.data

    override suspend fun getMigrationPackageDetails(id: Int) =
        apiServices.getMigrationPackageDetails(id)?.data

    /**
     * offer.id must be non-null, because the !! throws a NullPointerException before any request
     * is sent; balance goes out unchanged as pointsValue.
     */
    override suspend fun getEasyScoreRedeem(offer: EasyScoreResponse.EasyScoreCustomOffer, balance: Int) : EasyScoreRedeemResponse ? {
        return apiServices.easyScoreRedeem(
            request = EasyScoreRedeemRequest(
                eventId = offer.id!!,
                pointsValue = balance
            )
        ).data

    }

    override suspend fun getEasyScorePackages(): EasyScoreResponse? {
        return apiServices.getEasyScorePackages().data
    }

    override suspend fun getAdvancedPacksOffers(limit: Int?): AdvancePackListResponse? {
        return apiServices.getAdvancedPackList(limit).data
    }

    /**
     * Unlike most methods here, this one returns the service result itself rather than its data
     * field.
     */
    override suspend fun sendThanksToMsisdn(msisdn: String) = apiServices.sendThanksToMsisdn(
        msisdn = msisdn
    )

    override suspend fun callChannelSpecificProvisioning(request: ProvisioningRequest): PurchaseResponse? {
        return apiServices.callChannelSpecificProvisioning(request).data
    }

    override suspend fun sendPackageGiftOtp(request: PackGiftSendOtpRequest): SendOtpResponse? {
        return apiServices.sendPackageGiftOtp(request).data
    }

    /**
     * The same roaming routing as giftPackageWithRecharge applies, but the request is sent without
     * any change to its recharge.
     */
    override suspend fun giftPackageProvisioning(request: ProvisioningRequest): PackagePurchaseSuccessResponse? {
        return if(request.provider == "roaming") {
            apiServices.callGiftPackageProvisioningForRoaming(request).data
        } else {
            apiServices.callGiftPackageProvisioning(request).data
        }
    }

    override suspend fun getPackageGiftCards(): PackageGiftCardResponse? {
        return apiServices.getPackageGiftCards().data
    }

    /**
     * Example: ["880", "91"] is sent as "880,91" and an empty list as null. A null entry is
     * written out as the text "null" by joinToString.
     */
    override suspend fun getRoamingPackages(countriesNumberCode: List<String?>): PackageListResponse? =
        apiServices.getRoamingPackages(
            countries = countriesNumberCode.joinToString(",").ifEmpty { null }
        ).data

    /**
     * Uses the same section endpoint as getPackagesDetails, but with a fixed query of
     * tab=redeempoints.
     */
    suspend fun getCallablePackagesWithRedeemPoints(): TabItem<List<Offer>>? {
        return apiServices.getPackagesSection(mapOf("tab" to "redeempoints"))?.data
    }

    suspend fun getExtraDiscount(): LoyaltyOfferResponse? {
        return apiServices.getExtraDiscount()?.data
    }

    suspend fun getGiftPointEligibility(): GiftPointEligibilityResponse? {
        return apiServices.getGiftPointEligibility()?.data
    }
}
