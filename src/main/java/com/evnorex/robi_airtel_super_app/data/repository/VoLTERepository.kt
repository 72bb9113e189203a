/*
 * Declares the VoLTE operations: switching VoLTE on or off for a SIM, reading whether the user is
 * eligible, loading slider items, and fetching a package as a dashboard CsoResponse. Each call
 * suspends and may return null.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.volte.EnableDisableSimVoLTERequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEEnableDisableResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTESliderResponse
import com.evnorex.robi_airtel_super_app.data.api.services.VoLTEService
import javax.inject.Singleton
interface VoLTERepository {
    /**
     * The only call here that takes input, the request body.
     */
    suspend fun setVoLTEEnableDisable(request: EnableDisableSimVoLTERequest): VoLTEEnableDisableResponse?
    suspend fun getVoLTEEligibility(): VoLTEEligibilityResponse?
    suspend fun getVoLTESliderItems(): VoLTESliderResponse?
    suspend fun fetchVoLTEPackage(): CsoResponse?
}
