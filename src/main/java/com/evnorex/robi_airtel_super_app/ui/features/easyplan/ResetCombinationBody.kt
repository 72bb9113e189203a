package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.domain.model.toEasyPlanCommonModel

/**
 * Clears the selected subscriptions and reapplies the combination from the section config.
 */
internal suspend fun EasyPlanViewModel.resetCombinationBody() {
    if (subscriptionsState.value.isNotEmpty()) {
        _subscriptionsState.value = emptyList()
    }
    // A null section or config leaves the selections cleared, with no combination applied.
    sectionData?.config?.toEasyPlanCommonModel()?.let { applyCommonModel(it) }
}
