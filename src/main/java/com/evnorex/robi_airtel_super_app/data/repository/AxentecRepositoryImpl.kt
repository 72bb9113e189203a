/*
 * Implements the corporate reads by calling the matching CardsApiService endpoint and unwrapping
 * its data payload. No state is kept between calls, so each call is an independent network
 * request.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.AxentecDashboardPacksResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.AxentecResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateProductsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AxentecRepositoryImpl @Inject constructor(
    private val cardsApiService: CardsApiService
) : AxentecRepository {
    /**
     * With ?.data, a null wrapper from the service becomes null here, and so does a wrapper whose
     * data is null. Either way, the caller cannot tell the two cases apart.
     */
    override suspend fun getCorporateDashboardPacks(): AxentecDashboardPacksResponse? {
        return cardsApiService.getCorporateDashboardPacks()?.data
    }

    /**
     * This method delegates to getCorporateSection, whose name is singular, and returns only its
     * data part.
     */
    override suspend fun getCorporateSections(): AxentecResponse? {
        return cardsApiService.getCorporateSection()?.data
    }

    override suspend fun getCorporateProfile(): CorporateProfileResponse? {
        return cardsApiService.getCorporateProfile()?.data
    }

    override suspend fun getCorporateProducts(): CorporateProductsResponse? {
        return cardsApiService.getCorporateProducts()?.data
    }
}
