/*
 * Wraps a flow of usage-history responses as a flow of internet UI item lists, running each
 * upstream value through RoamingInternetItemsCollector when collected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.InternetUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoamingInternetItemsFlow(
    private val upstream: Flow<UsageHistoryResponse?>,
) : Flow<ImmutableList<InternetUiModel.Item>?> {
    override suspend fun collect(collector: FlowCollector<ImmutableList<InternetUiModel.Item>?>) {
        // Collection is cold: every call to collect starts a fresh upstream collection with a new
        // adapter, and upstream errors or cancellation pass straight through.
        upstream.collect(RoamingInternetItemsCollector(collector))
    }
}
