package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo.BiometricSimListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo.SimAdvantageResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo.SimStatusResponse

/**
 * The SIM information of a number: the SIMs registered on its owner's NID, its status, and the
 * advantages of the operator's SIM.
 */
interface SimInfoRepository {
    suspend fun getSimInfo(phoneNumber: String): BiometricSimListResponse?
    suspend fun getSimStatus(phoneNumber: String): SimStatusResponse?
    suspend fun getSimAdvantage(): SimAdvantageResponse?
}
