/*
 * Adapts a collector of usage-history responses into one that emits recharge UI items. Each
 * recharge entry of a response is mapped to title, date, time and amount strings, and the list is
 * forwarded downstream.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.RechargeUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class RoamingRechargeItemsCollector(
    private val downstream: FlowCollector<ImmutableList<RechargeUiModel.Item>?>,
) : FlowCollector<UsageHistoryResponse?> {
    override suspend fun emit(value: UsageHistoryResponse?) {
        // Map each recharge item to UI item, default missing fields to empty strings, convert list to ImmutableList
        val mapped =
            value?.recharge?.items
                ?.map { item ->
                    RechargeUiModel.Item(
                        title = item?.title.orEmpty(),
                        date = item?.date.orEmpty(),
                        time = item?.time.orEmpty(),
                        amount = item?.cost?.displayString.orEmpty(),
                    )
                }?.toImmutableList()
        // A null response, recharge section or item list emits null, while an empty list emits an
        // empty list.
        downstream.emit(mapped)
    }
}
