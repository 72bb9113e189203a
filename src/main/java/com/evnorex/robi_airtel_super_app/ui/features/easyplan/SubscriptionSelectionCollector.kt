/*
 * Turns each emitted list of selected subscriptions into a single Boolean that tells whether the
 * target item is in it, and passes that Boolean downstream.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.SubscriptionSelectionModel

class SubscriptionSelectionCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
    private val targetItem: SubscriptionsResponse.SubscriptionItem
) : kotlinx.coroutines.flow.FlowCollector<List<SubscriptionSelectionModel>> {
    override suspend fun emit(value: List<SubscriptionSelectionModel>) {
        // The match uses equality on the subscription field, and an empty list always emits false.
        downstream.emit(value.any { it.subscription == targetItem })
    }
}
