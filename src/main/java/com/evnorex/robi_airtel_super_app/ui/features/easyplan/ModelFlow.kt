/*
 * Exposes a StateFlow of SliderUiData as a flow of EasyPlanCommonModel by wrapping each new
 * collector in a ModelCollector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow that maps SliderUiData to EasyPlanCommonModel.
 */
class ModelFlow(
    private val stateFlow: StateFlow<SliderUiData>
) : Flow<EasyPlanCommonModel?> {
    override suspend fun collect(collector: FlowCollector<EasyPlanCommonModel?>) {
        // Suspends until cancelled, because collecting a StateFlow never completes normally.
        stateFlow.collect(ModelCollector(collector))
    }
}
