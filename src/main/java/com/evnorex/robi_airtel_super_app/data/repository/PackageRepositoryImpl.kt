package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.ApiServices
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftPointEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyOfferResponse

/**
 * Package and offer data fetched through the remote API.
 */
class PackageRepositoryImpl(private val apiServices: ApiServices) {
    /**
     * Requests only the "redeempoints" tab of the packages section; returns null when the response
     * or its data is null.
     */
    suspend fun getCallablePackagesWithRedeemPoints(): TabItem? {
        return apiServices.getPackagesSection(mapOf("tab" to "redeempoints"))?.data
    }

    /**
     * Returns the response's data, or null when either is absent.
     */
    suspend fun getExtraDiscount(): LoyaltyOfferResponse? {
        return apiServices.getExtraDiscount()?.data
    }

    suspend fun getGiftPointEligibility(): GiftPointEligibilityResponse? {
        return apiServices.getGiftPointEligibility()?.data
    }

}
