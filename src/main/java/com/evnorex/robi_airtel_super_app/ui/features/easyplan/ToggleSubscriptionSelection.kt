package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.SubscriptionSelectionModel
import kotlinx.coroutines.flow.firstOrNull

/**
 * Toggles the selection state of a subscription for the current EasyPlan slider state.
 *
 * When selecting a subscription, we automatically select only the subscription package
 * that matches the current slider "validity" value. If no such package exists for this
 * subscription, the toggle is ignored.
 */
suspend fun EasyPlanViewModel.toggleSubscriptionSelection(subscription: SubscriptionsResponse.SubscriptionItem) {
    // Reads one snapshot of the slider state; an empty flow or a null first value ends the toggle.
    val easyPlanModel = sliderDataFlow.firstOrNull() ?: return

    val matchingPackage = subscription.packages?.find { pkg ->
        pkg?.validity == easyPlanModel.validity
    } ?: return

    val selectionModel = SubscriptionSelectionModel(
        subscription = subscription,
        selectedPackage = matchingPackage
    )

    // A fresh copy is edited and then reassigned, so observers of combinationState see one new
    // value.
    val currentCombination = combinationState.value.toMutableList()

    // Matching relies on SubscriptionSelectionModel equality; remove drops only the first equal
    // entry.
    if (currentCombination.contains(selectionModel)) {
        currentCombination.remove(selectionModel)
    } else {
        currentCombination.add(selectionModel)
    }

    combinationState.value = currentCombination
}
