/*
 * Adapts a collector of usage-history responses into one that emits internet usage items. Each
 * response passed to emit is mapped to its internet UI model, and that model's item list is
 * forwarded downstream as an ImmutableList.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.InternetUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.toInternetUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class RoamingInternetItemsCollector(
    private val downstream: FlowCollector<ImmutableList<InternetUiModel.Item>?>,
) : FlowCollector<UsageHistoryResponse?> {
    override suspend fun emit(value: UsageHistoryResponse?) {
        // Convert upstream DTO to UI model, extract Items, wrap as ImmutableList
        val items = value?.toInternetUiModel()?.items?.toImmutableList()
        // A null response, or a null item list after mapping, is forwarded as null rather than as
        // an empty list.
        downstream.emit(items)
    }
}
