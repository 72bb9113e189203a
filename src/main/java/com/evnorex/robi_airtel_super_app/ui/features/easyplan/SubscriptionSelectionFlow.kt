/*
 * Builds a cold Boolean flow. Each call to collect runs the source list flow through a
 * SubscriptionSelectionCollector for the target item, so every source emission yields one Boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.SubscriptionSelectionModel
import kotlinx.coroutines.flow.Flow

class SubscriptionSelectionFlow(
    private val source: Flow<List<SubscriptionSelectionModel>>,
    private val targetItem: SubscriptionsResponse.SubscriptionItem
) : Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // Suspends until the source completes, and any error from the source passes through to the
        // caller.
        source.collect(SubscriptionSelectionCollector(collector, targetItem))
    }
}
