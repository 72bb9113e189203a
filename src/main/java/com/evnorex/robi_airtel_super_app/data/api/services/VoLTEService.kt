/*
 * Declares the suspend Retrofit calls for VoLTE: setting it on or off for a SIM, checking
 * eligibility, and fetching sliders and a package, each wrapped in a nullable ApiResponse.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.volte.EnableDisableSimVoLTERequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEEnableDisableResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTESliderResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the volte endpoints; paths are resolved against the base URL setting.
 */
interface VoLTEService {

    /**
     * The only POST here, it sends EnableDisableSimVoLTERequest as the body. getVoLTEPackage below
     * deserializes into CsoResponse from the dashboard types rather than a VoLTE type.
     */
    @POST("/volte/api/v1/set-volte-enable-disable")
    suspend fun setVoLTEEnableDisable(@Body request: EnableDisableSimVoLTERequest): ApiResponse<VoLTEEnableDisableResponse>?

    @GET("/volte/api/v1/volte-eligibility")
    suspend fun getVoLTEEligibility(): ApiResponse<VoLTEEligibilityResponse>?

    @GET("/volte/api/v1/volte-sliders")
    suspend fun getVoLTESliders(): ApiResponse<VoLTESliderResponse>?

    @GET("/volte/api/v1/volte-package")
    suspend fun getVoLTEPackage(): ApiResponse<CsoResponse>?
}
