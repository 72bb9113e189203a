package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftPointEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyOfferResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit interface of the packages endpoints; paths are resolved against the base URL setting.
 */
interface ApiServices {

    @GET("/packages/api/v1/packages-section")
    suspend fun getPackagesSection(@QueryMap query: Map<String, String>): ApiResponse<TabItem>?

    @GET("/packages/api/v1/extra-discount")
    suspend fun getExtraDiscount(): ApiResponse<LoyaltyOfferResponse>?

    @GET("/packages/api/v1/gift-point-eligibility")
    suspend fun getGiftPointEligibility(): ApiResponse<GiftPointEligibilityResponse>?
}
