/*
 * Projects a flow of balance history responses onto their main section, keeping the emission count
 * and order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryMainResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream value through a dedicated collector. */
class AccountDetailsViewModelMap4(
    private val upstream: Flow<BalanceHistoryResponse?>,
) : Flow<BalanceHistoryMainResponse?> {
    /**
     * Each collect subscribes to upstream afresh and the collector wrapper does the projection.
     * Suspension inside the downstream emit also suspends the upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<BalanceHistoryMainResponse?>) = upstream.collect(AccountDetailsViewModelMap4Collector(collector))
}
