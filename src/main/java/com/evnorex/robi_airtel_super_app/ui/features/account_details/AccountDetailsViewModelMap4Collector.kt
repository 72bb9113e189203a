/*
 * Passes the main part of each balance history response on to the downstream collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryMainResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import kotlinx.coroutines.flow.FlowCollector

class AccountDetailsViewModelMap4Collector(
    private val downstream: FlowCollector<BalanceHistoryMainResponse?>,
) : FlowCollector<BalanceHistoryResponse?> {
    /**
     * A null response yields null, so downstream sees exactly one value for each upstream value.
     */
    override suspend fun emit(value: BalanceHistoryResponse?) = downstream.emit(value?.main)
}
