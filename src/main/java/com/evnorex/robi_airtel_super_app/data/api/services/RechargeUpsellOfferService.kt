/*
 * Declares two suspend Retrofit calls: one fetches recharge upsell offers and the other fetches
 * the offers for one offer id and connection type, each wrapped in a nullable ApiResponse.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.upsell.RechargeUpsellOfferResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the recharge-offer endpoints; paths are resolved against the base URL setting.
 */
interface RechargeUpsellOfferService {

    /**
     * Retrofit leaves out any query parameter whose value is null, so
     * getRechargeUpsellOffers(null, null) requests the bare path. Both calls here take only
     * nullable strings.
     */
    @GET("/recharge-offer/api/v1/recharge-upsell-offers")
    suspend fun getRechargeUpsellOffers(@Query("msisdn") msisdn: String?, @Query("raw") raw: String?): ApiResponse<RechargeUpsellOfferResponse>?

    @GET("/recharge-offer/api/v1/recharge-specific-offers")
    suspend fun getRechargeSpecificOffers(@Query("offerId") offerId: String?, @Query("connectionType") connectionType: String?): ApiResponse<RechargeSpecificOfferResponse>?
}
