/*
 * Prices the slider data for the given gift flag. It returns null when the map cannot build a
 * model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel

suspend fun EasyPlanViewModel.easyPlanCalculatedPrice(
    data: SliderUiData,
    isGift: Boolean
): Float? {
    val sliderMap = data.sliderMap
    // Filtering runs only when the map differs from hashMap and resetFlag is non-null. True
    // filters by the dashboard flag, false by the detail flag.
    if (sliderMap != hashMap) {
        resetFlag?.let {
            if (it) filterSliderValues(sliderMap) { config -> config.showInDashboard == true }
            else filterSliderValues(sliderMap) { config -> config.showInDetail == true }
        }
    }
    val dataModel = EasyPlanCommonModel.fromHashMap(sliderMap) ?: return null
    return easyPlanUseCase.getEasyPlanPrice(dataModel, isGift)
}
