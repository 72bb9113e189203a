/*
 * Adapts VoLTEService calls to the VoLTERepository interface by unwrapping each response's data
 * field. Each of the four suspend methods makes one service call and returns that call's data, or
 * null when the service returns no body or the body has no data. No state is kept between calls,
 * so they can run in any order.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.volte.EnableDisableSimVoLTERequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEEnableDisableResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTESliderResponse
import com.evnorex.robi_airtel_super_app.data.api.services.VoLTEService

import javax.inject.Singleton

@Singleton
class VoLTERepositoryImpl (
    private val service : VoLTEService
) : VoLTERepository {

    /**
     * The request is passed to the service unchanged.
     */
    override suspend fun setVoLTEEnableDisable(request: EnableDisableSimVoLTERequest): VoLTEEnableDisableResponse? {
        val responseBody = service.setVoLTEEnableDisable(request)
        return responseBody?.data
    }

    override suspend fun getVoLTEEligibility(): VoLTEEligibilityResponse? {
        val responseBody= service.getVoLTEEligibility()
        return responseBody?.data
    }

    override suspend fun getVoLTESliderItems(): VoLTESliderResponse? {
        val responseBody = service.getVoLTESliders()
        return responseBody?.data
    }

    override suspend fun fetchVoLTEPackage(): CsoResponse? {
        val responseBody = service.getVoLTEPackage()
        return responseBody?.data
    }
}
