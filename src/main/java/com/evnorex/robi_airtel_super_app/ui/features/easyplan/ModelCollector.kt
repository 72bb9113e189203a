/*
 * Turns each SliderUiData it receives into an EasyPlanCommonModel via fromHashMap and passes it
 * straight to the wrapped downstream collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps SliderUiData to EasyPlanCommonModel.
 */
class ModelCollector(
    private val downstream: FlowCollector<EasyPlanCommonModel?>
) : FlowCollector<SliderUiData> {
    override suspend fun emit(value: SliderUiData) {
        val model = EasyPlanCommonModel.fromHashMap(value.sliderMap)
        // Emits once per input, with no filtering of null results.
        downstream.emit(model)
    }
}
