/*
 * Adapts a usage-history response flow into an SMS UI model flow. Each collection collects the
 * upstream again through a fresh SmsUiModelCollector, so contact lookups repeat for every
 * collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SmsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmsUiModelFlow(
    private val upstream: Flow<UsageHistoryResponse?>,
    private val viewModel: UsageHistoryViewModel,
) : Flow<SmsUiModel?> {
    override suspend fun collect(collector: FlowCollector<SmsUiModel?>) {
        upstream.collect(SmsUiModelCollector(collector, viewModel))
    }
}
