/*
 * Declares the new-SIM offer calls: a GET for the offered rewards and a POST that claims them,
 * both under the account path.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferAirtelClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferRewardsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the new-sim-offer endpoints; paths are resolved against the base URL setting.
 */
interface NewSimOfferRewardsApiService {

    /**
     * The claim POST takes no parameters at all, so Retrofit sends it with an empty request body.
     * Its result, like the rewards read, is a nullable ApiResponse.
     */
    @POST("/account/api/v1/new-sim-offer-airtel/claim")
    suspend fun claimNewSimOfferAirtel(): ApiResponse<NewSimOfferAirtelClaimResponse>?

    @GET("/account/api/v1/new-sim-offer-airtel")
    suspend fun getNewSimOfferRewards(): ApiResponse<NewSimOfferRewardsResponse>?
}
