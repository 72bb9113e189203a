package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryLoanResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryPointsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryRechargeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistorySubscriptionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistorySummaryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryTabResponse
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
/**
 * The operations callers use; implemented by UsageHistoryRepositoryImpl.
 */
interface UsageHistoryRepository {
    suspend fun getLoanHistory(params: List<Pair<String, String>>): UsageHistoryLoanResponse?
    suspend fun getPointsHistory(params: List<Pair<String, String>>): UsageHistoryPointsResponse?
    suspend fun getRechargeHistory(params: List<Pair<String, String>>): UsageHistoryRechargeResponse?
    suspend fun getRoamingHistory(params: List<Pair<String, String>>): UsageHistoryResponse?
    suspend fun getSubscriptionHistory(params: List<Pair<String, String>>): UsageHistorySubscriptionResponse?
    suspend fun getUsageHistorySummary(params: List<Pair<String, String>>): UsageHistorySummaryResponse?
    suspend fun getUsageHistoryTabs(): UsageHistoryTabResponse?
    suspend fun getVoiceInternetSmsHistory(params: List<Pair<String, String>>): UsageHistoryResponse?
}
