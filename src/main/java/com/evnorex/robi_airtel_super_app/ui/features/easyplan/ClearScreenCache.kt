/*
 * Empties the combination and subscription lists, drops the fetcher cache and leaves gift mode,
 * then may reset the combination.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.gen_utils.orZero

fun EasyPlanViewModel.clearEasyPlanScreenCache() {
    _combinationState.value = emptyList()
    _subscriptionsState.value = emptyList()
    cachedDataFetcher.cache = null
    setGiftMode(false)

    val sliderMap = sliderState.uiState.value.sliderMap
    // The reset needs an item that shows in detail but not in the dashboard and has a slider value
    // above zero. A null sectionData skips it.
    val isShowClear = sectionData?.items?.any {
        if (it.config.showInDetail == true)
            it.config.showInDashboard != true && sliderMap[it.config.key].orZero() > 0
        else false
    }
    if (isShowClear == true) resetCombination()
}
