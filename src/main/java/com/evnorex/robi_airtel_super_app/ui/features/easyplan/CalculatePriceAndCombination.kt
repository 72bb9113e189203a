/*
 * Filters the slider values by screen, prices them, and, if no price comes back, asks for a
 * suggested combination and loads it into the slider state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import kotlinx.coroutines.flow.first

suspend fun EasyPlanViewModel.calculatePriceAndCombination(
    isDashboard: Boolean,
    configuration: EasyPlanConfig.Configuration,
    value: Int
) {
    val sliderMap = sliderState.uiState.value.sliderMap
    if (isDashboard) {
        filterSliderValues(sliderMap) { it.showInDashboard == true }
    } else {
        filterSliderValues(sliderMap) { it.showInDetail == true }
    }
    val dataModel1 = EasyPlanCommonModel.fromHashMap(sliderMap) ?: return

    // A non-null price stops the flow here. The model is applied and no suggestion is requested.
    val price = easyPlanUseCase.getEasyPlanPrice(dataModel1, isGiftFlow.value)
    if (price != null) {
        applyCommonModel(dataModel1)
        return
    }
    // Without a configuration key there is nothing to look up.
    if (configuration.key == null) return
    val suggestion =
        easyPlanUseCase.getSuggestedCombination(configuration.key, value, dataModel1) ?: return

    // Combinations are cleared only when the suggested validity differs from that of the first
    // slider data emitted.
    if (suggestion.validity != _sliderDataFlow.first()?.validity)
        _combinationState.value = emptyList()
    sliderState.update(suggestion)
}
