package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.services.SimInfoApiService
import javax.inject.Inject

/** Reads the SIM information API; each call returns the answer's data, or null without one. */
class SimInfoRepositoryImpl @Inject constructor(
    private val service: SimInfoApiService
) : SimInfoRepository {
    override suspend fun getSimInfo(phoneNumber: String) = service.getBiometricSimList(phoneNumber)?.data

    override suspend fun getSimStatus(phoneNumber: String) = service.getSimStatus(phoneNumber)?.data

    override suspend fun getSimAdvantage() = service.getSimAdvantages()?.data
}
