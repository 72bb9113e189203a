/*
 * Wraps a flow of usage-history responses as a flow of recharge UI item lists, routing each
 * upstream value through RoamingRechargeItemsCollector when collected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.RechargeUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoamingRechargeItemsFlow(
    private val upstream: Flow<UsageHistoryResponse?>,
) : Flow<ImmutableList<RechargeUiModel.Item>?> {
    override suspend fun collect(collector: FlowCollector<ImmutableList<RechargeUiModel.Item>?>) {
        // Each collect starts a new upstream collection with its own adapter, and nothing is
        // cached or shared between collectors.
        upstream.collect(RoamingRechargeItemsCollector(collector))
    }
}
