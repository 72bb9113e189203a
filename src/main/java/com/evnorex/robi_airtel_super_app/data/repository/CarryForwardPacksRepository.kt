/*
 * Declares a single suspend lookup of carry-forward packs for a subscriber number, which may be
 * null.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.carry_forward.CarryForwardPacksResponse

interface CarryForwardPacksRepository {
    suspend fun getCarryForwardPacks(msisdn: String?): CarryForwardPacksResponse?
}
