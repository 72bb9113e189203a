/*
 * Presents the slider StateFlow as a flow of scores, wrapping each collector in a ScoreCollector
 * that shares the given view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow that calculates EasyPlan score from slider data.
 */
class ScoreFlow(
    private val stateFlow: StateFlow<SliderUiData>,
    private val viewModel: EasyPlanViewModel
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        stateFlow.collect(ScoreCollector(collector, viewModel))
    }
}
