/*
 * Fetches carry-forward packs by passing the msisdn, null included, straight to
 * CarryForwardPacksService and returning the response's data, or null when either the response or
 * its data is null.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.carry_forward.CarryForwardPacksResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CarryForwardPacksService

import javax.inject.Singleton

@Singleton
class CarryForwardPacksRepositoryImpl(
    private val carryForwardPacksService: CarryForwardPacksService
) : CarryForwardPacksRepository {

    override suspend fun getCarryForwardPacks(msisdn: String?): CarryForwardPacksResponse? {
        return carryForwardPacksService.getCarryForwardPacks(msisdn)?.data
    }
}
