package com.evnorex.robi_airtel_super_app.data.api.services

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

    @POST("/volte/api/v1/set-vo-l-t-e-enable-disable")
    suspend fun setVoLTEEnableDisable(@Body request: EnableDisableSimVoLTERequest): VoLTEEnableDisableResponse?

    @GET("/volte/api/v1/vo-l-t-e-eligibility")
    suspend fun getVoLTEEligibility(): VoLTEEligibilityResponse?

    @GET("/volte/api/v1/vo-l-t-e-sliders")
    suspend fun getVoLTESliders(): VoLTESliderResponse?

    @GET("/volte/api/v1/vo-l-t-e-package")
    suspend fun getVoLTEPackage(): CsoResponse?
}
