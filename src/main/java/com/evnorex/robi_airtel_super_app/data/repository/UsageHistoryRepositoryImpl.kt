/*
 * Reads the account's usage history from AccountApiService, one method per kind: loans, points,
 * recharges, roaming, subscriptions, a summary and voice/internet/SMS, plus the list of tabs. Each
 * call turns the caller's key/value pairs into a query map and awaits the service. It hands back
 * only the response's data field, or null when the service returns null. No state is kept between
 * calls, so they can run in any order.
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

class UsageHistoryRepositoryImpl(val accountApiService: AccountApiService) : UsageHistoryRepository {
    /**
     * toMap keeps the last value for a repeated key, so pairs [("page","1"),("page","2")] send
     * page=2. An empty list yields an empty map.
     */
    override suspend fun getLoanHistory(params: List<Pair<String, String>>): UsageHistoryLoanResponse? {
        val response = accountApiService.getLoanHistory(params.toMap())
        return response?.data
    }

    override suspend fun getPointsHistory(params: List<Pair<String, String>>): UsageHistoryPointsResponse? {
        val response = accountApiService.getPointHistory(params.toMap())
        return response?.data
    }

    override suspend fun getRechargeHistory(params: List<Pair<String, String>>): UsageHistoryRechargeResponse? {
        val response = accountApiService.getRechargeHistory(params.toMap())
        return response?.data
    }

    /**
     * Roaming and the voice/internet/SMS history share UsageHistoryResponse, so callers read both
     * with the same type.
     */
    override suspend fun getRoamingHistory(params: List<Pair<String, String>>): UsageHistoryResponse? {
        val response = accountApiService.getRoamingHistory(params.toMap())
        return response?.data
    }

    override suspend fun getSubscriptionHistory(params: List<Pair<String, String>>): UsageHistorySubscriptionResponse? {
        val response = accountApiService.getSubscriptionHistory(params.toMap())
        return response?.data
    }

    override suspend fun getUsageHistorySummary(params: List<Pair<String, String>>): UsageHistorySummaryResponse? {
        val response = accountApiService.getSummaryHistory(params.toMap())
        return response?.data
    }

    /**
     * The tab list takes no filters, unlike every other call here.
     */
    override suspend fun getUsageHistoryTabs(): UsageHistoryTabResponse? {
        return accountApiService.getUsageHistoryTabs()?.data
    }

    override suspend fun getVoiceInternetSmsHistory(params: List<Pair<String, String>>): UsageHistoryResponse? {
        val response = accountApiService.getVoiceInternetSmsHistory(params.toMap())
        return response?.data
    }
}
