package com.evnorex.robi_airtel_super_app.ui.features.easyplan

/**
 * Clears the selected subscriptions when the gift flag changes.
 */
internal suspend fun EasyPlanViewModel.onGiftFlagChanged(value: Boolean) {
    // value is ignored, so any change to the flag clears the selections.
    _subscriptionsState.value = emptyList()
}
