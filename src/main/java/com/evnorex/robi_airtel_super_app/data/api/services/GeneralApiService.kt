/*
 * Declares general-purpose Retrofit calls: posting network information, fetching prayer timings,
 * the referral FAQ and the app settings. getNamazTiming forwards every map entry as its own query
 * parameter, so an empty map sends no parameters. getSettings is the only call here whose return
 * type is not nullable.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.NetworkInfoData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralFaqResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NetworkInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.NamazTimingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit interface of the general endpoints; paths are resolved against the base URL setting.
 */
interface GeneralApiService {

    /**
     * The body is nullable in the signature, but Retrofit rejects a null body value when it builds
     * the request, so a NetworkInfoData must be supplied.
     */
    @POST("/general/api/v1/record-network-info")
    suspend fun recordNetworkInfo(@Body data: NetworkInfoData?): ApiResponse<NetworkInfoResponse>?

    @GET("/general/api/v1/namaz-timing")
    suspend fun getNamazTiming(@QueryMap params: Map<String, String>): ApiResponse<NamazTimingResponse>?

    @GET("/general/api/v1/referral-faq")
    suspend fun getReferralFaq(): ApiResponse<ReferralFaqResponse>?

    @GET("/general/api/v1/settings")
    suspend fun getSettings(): ApiResponse<CommonSettings>
}
