/*
 * Scores each SliderUiData by building an EasyPlanCommonModel and passing it to the view model's
 * easyPlanUseCase, then emits the score downstream.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps SliderUiData to EasyPlan score.
 */
class ScoreCollector(
    private val downstream: FlowCollector<Double?>,
    private val viewModel: EasyPlanViewModel
) : FlowCollector<SliderUiData> {
    override suspend fun emit(value: SliderUiData) {
        // A null model skips the use case and emits null instead of a score.
        val score = EasyPlanCommonModel.fromHashMap(value.sliderMap)
            ?.let { viewModel.easyPlanUseCase.getEasyPlanScoreFromCombination(it) }
        downstream.emit(score)
    }
}
