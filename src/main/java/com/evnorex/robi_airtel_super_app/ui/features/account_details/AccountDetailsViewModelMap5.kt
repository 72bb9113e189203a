/*
 * Adapts a balance history flow into internet section UI data, with the field mapping done in
 * AccountDetailsViewModelMap5Collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps raw balance history to the internet section UI model.
 */
class AccountDetailsViewModelMap5(
    private val upstream: Flow<BalanceHistoryResponse?>,
) : Flow<InternetSectionUiData?> {
    /**
     * Every collect call starts a new upstream collection with a fresh collector, so subscribers
     * share no state.
     */
    override suspend fun collect(collector: FlowCollector<InternetSectionUiData?>) = upstream.collect(AccountDetailsViewModelMap5Collector(collector))
}
