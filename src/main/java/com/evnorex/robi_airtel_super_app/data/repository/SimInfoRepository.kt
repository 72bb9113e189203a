package com.evnorex.robi_airtel_super_app.data.repository

/**
 * All results are typed Any, so callers must cast them.
 */
interface SimInfoRepository {
    suspend fun getSimInfo(phoneNumber: String): Any
    suspend fun getSimStatus(phoneNumber: String): Any
    suspend fun getSimAdvantage(): Any
}
