/*
 * Narrows a flow of balance responses to their loan details, emitting one value for each upstream
 * value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream value through a dedicated collector. */
class AccountDetailsViewModelMap2(
    private val upstream: Flow<BalanceResponse?>,
) : Flow<LoanDetails?> {
    /**
     * Nothing runs until collect is called, and each call collects upstream again, so a cold
     * upstream repeats its work for every subscriber.
     */
    override suspend fun collect(collector: FlowCollector<LoanDetails?>) = upstream.collect(AccountDetailsViewModelMap2Collector(collector))
}
