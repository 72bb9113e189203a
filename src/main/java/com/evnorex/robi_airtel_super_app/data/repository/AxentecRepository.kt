/*
 * Declares the suspend reads for corporate data: the dashboard packs, sections, profile and
 * products. Each read may return null.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.AxentecDashboardPacksResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.AxentecResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateProductsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateProfileResponse

/**
 * None of these calls take a parameter, so each implementation must know which account to read
 * for.
 */
interface AxentecRepository {
    suspend fun getCorporateDashboardPacks(): AxentecDashboardPacksResponse?
    suspend fun getCorporateSections(): AxentecResponse?
    suspend fun getCorporateProfile(): CorporateProfileResponse?
    suspend fun getCorporateProducts(): CorporateProductsResponse?
}
