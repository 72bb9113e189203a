/*
 * Declares two customer-scoped Retrofit calls: a POST that claims a campaign offer with a required
 * request body, and a GET for the home pop-up information. Both return an ApiResponse wrapper and
 * throw on non-2xx replies or network failure.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.campaign.ClaimCampaignOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the customer endpoints; paths are resolved against the base URL setting.
 */
interface CustomerSpecificApiService {

    @POST("/customer/api/v1/claim-campaign-offer")
    suspend fun claimCampaignOffer(@Body claimCampaignOfferRequest: ClaimCampaignOfferRequest): ApiResponse<CampaignOfferClaimResponse>

    /**
     * All four query parameters are optional and nulls are dropped. Without a location the URL
     * carries only flag and updateType, e.g. flag=1.
     */
    @GET("/customer/api/v1/pop-up-info")
    suspend fun getPopUpInfo(@Query("flag") flag: Int?, @Query("updateType") updateType: String?, @Query("lat") lat: Double?, @Query("lon") lon: Double?): ApiResponse<HomePopUpResponse>
}
