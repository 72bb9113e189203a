/*
 * Projects a flow of balance responses onto their total bill amount, producing one Float? for each
 * upstream value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream value through a dedicated collector. */
class AccountDetailsViewModelMap3(
    private val upstream: Flow<BalanceResponse?>,
) : Flow<Float?> {
    /**
     * A null response, or a response whose totalBill is null, arrives downstream as null, so
     * consumers must handle null.
     */
    override suspend fun collect(collector: FlowCollector<Float?>) = upstream.collect(AccountDetailsViewModelMap3Collector(collector))
}
