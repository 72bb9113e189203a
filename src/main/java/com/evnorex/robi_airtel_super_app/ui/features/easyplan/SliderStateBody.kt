package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies changes from the value slider by recalculating price and combination.
 */
internal suspend fun EasyPlanViewModel.applySliderState(
    sliderData: EasyPlanSliderItem,
    data: Int,
    isDashboard: Boolean,
) {
    val config = sliderData.config
    // The calculation runs on Default, and this call suspends until it has finished.
    withContext(Dispatchers.Default) {
        calculatePriceAndCombination(isDashboard, config, data)
    }
}
