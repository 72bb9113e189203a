package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo.BiometricSimListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo.SimAdvantageResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo.SimStatusResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The SIM information API: the SIMs registered on a customer's NID, a SIM's status, the SIM advantages. */
interface SimInfoApiService {
    /** The SIMs registered on the NID that ends with these digits. */
    @GET("/account/api/v1/biometric-sim-list")
    suspend fun getBiometricSimList(@Query("nid") nidDigits: String): ApiResponse<BiometricSimListResponse>?

    @GET("/account/api/v1/sim-status")
    suspend fun getSimStatus(@Query("msisdn") msisdn: String): ApiResponse<SimStatusResponse>?

    @GET("/account/api/v1/sim-advantages")
    suspend fun getSimAdvantages(): ApiResponse<SimAdvantageResponse>?
}
