package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.NetworkInfoData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse

/**
 * Dashboard data contract. Most results are Any?, so callers must cast to the response they
 * expect.
 */
interface DashboardRepository {
    suspend fun fetchDashboardSection(section: String): Any?
    suspend fun fetchDashboardItem(itemId: String): Any?
    suspend fun getDashboardProfile(): ProfileResponse?
    suspend fun getDashboardBalance(): BalanceResponse?
    suspend fun getDashboardMenus(): Any?
    suspend fun getDashboardQuickLinks(): List<Double>
    suspend fun recordNetworkInfo(networkInfo: NetworkInfoData)
    /**
     * coordinates has no declared element types, so the implementation must check what each
     * component holds before using it.
     */
    suspend fun updateDashboardCache(forceRefresh: Boolean, coordinates: Pair<*, *>, type: String)
    suspend fun saveDashboardData(balance: BalanceResponse?, profile: ProfileResponse?)
    suspend fun clearDashboardCache()
}
