/*
 * Declares the usage history reads: one per history kind, plus a summary and the tab list.
 * Implementations supply only the get methods, which take raw name and value pairs. The fetch
 * methods are default bodies that turn the picked filters into those pairs through toParams and
 * then forward, so implementations need not override them. Roaming history has only the raw get
 * form.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryLoanResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryPointsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryRechargeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistorySubscriptionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistorySummaryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryTabResponse
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.joinToString
/**
 * The operations callers use; implemented by UsageHistoryRepositoryImpl.
 */
interface UsageHistoryRepository {
    /**
     * When called through a fetch method, params comes from toParams and so holds either nothing
     * or exactly one pair named filter.
     */
    suspend fun getLoanHistory(params: List<Pair<String, String>>): UsageHistoryLoanResponse?
    suspend fun getPointsHistory(params: List<Pair<String, String>>): UsageHistoryPointsResponse?
    suspend fun getRechargeHistory(params: List<Pair<String, String>>): UsageHistoryRechargeResponse?
    suspend fun getRoamingHistory(params: List<Pair<String, String>>): UsageHistoryResponse?
    suspend fun getSubscriptionHistory(params: List<Pair<String, String>>): UsageHistorySubscriptionResponse?
    suspend fun getUsageHistorySummary(params: List<Pair<String, String>>): UsageHistorySummaryResponse?
    suspend fun getUsageHistoryTabs(): UsageHistoryTabResponse?
    suspend fun getVoiceInternetSmsHistory(params: List<Pair<String, String>>): UsageHistoryResponse?

    // The usage history screen asks with the filters the user picked; they go to the server as one "filter" parameter
    // (the picked keys, comma separated), none when nothing is picked.
    suspend fun fetchVoiceInternetSmsHistory(filters: List<NonSubTabTypes.Filter>) = getVoiceInternetSmsHistory(filters.toParams())
    /**
     * joinToString here resolves to the extension imported from the common dto package, because an
     * explicit import takes precedence over the standard library one; that extension therefore
     * sets the format of the filter value.
     */
    suspend fun fetchRechargeHistory(filters: List<NonSubTabTypes.Filter>) = getRechargeHistory(filters.toParams())
    suspend fun fetchPointsHistory(filters: List<NonSubTabTypes.Filter>) = getPointsHistory(filters.toParams())
    suspend fun fetchLoanHistory(filters: List<NonSubTabTypes.Filter>) = getLoanHistory(filters.toParams())
    suspend fun fetchSubscriptionHistory(filters: List<NonSubTabTypes.Filter>) = getSubscriptionHistory(filters.toParams())
    suspend fun fetchUsageHistorySummary(filters: List<NonSubTabTypes.Filter>) = getUsageHistorySummary(filters.toParams())
    /**
     * Has no filters to convert, so it forwards straight to getUsageHistoryTabs.
     */
    suspend fun fetchUsageHistoryTabs() = getUsageHistoryTabs()
}

/**
 * Private to this file. An empty list gives no pairs at all rather than a filter with an empty
 * value. Any non-empty list, such as two picked filters, gives exactly one pair named filter
 * holding their joined form.
 */
private fun List<NonSubTabTypes.Filter>.toParams(): List<Pair<String, String>> =
    if (isEmpty()) emptyList() else listOf("filter" to joinToString())
