/*
 * This is the downstream half of the loan projection: each balance response is passed on as its
 * loan field.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import kotlinx.coroutines.flow.FlowCollector

class AccountDetailsViewModelMap2Collector(
    private val downstream: FlowCollector<LoanDetails?>,
) : FlowCollector<BalanceResponse?> {
    /**
     * A null response emits null rather than being skipped, so emission counts stay aligned with
     * upstream.
     */
    override suspend fun emit(value: BalanceResponse?) = downstream.emit(value?.loan)
}
