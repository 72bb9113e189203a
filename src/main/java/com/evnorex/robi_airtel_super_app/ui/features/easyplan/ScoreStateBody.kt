package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import kotlinx.coroutines.flow.first

/**
 * Waits for the first true value of calculatedPriceFlow, then loads the easy plan for the score and applies it.
 */
internal suspend fun EasyPlanViewModel.applyScoreState(score: Double?) {
    // Suspends until calculatedPriceFlow yields true. If the flow completes without a true value,
    // first throws NoSuchElementException.
    calculatedPriceFlow.first { it }
    // A null plan for the score leaves the current state unchanged.
    easyPlanUseCase.getEasyPlanFromScore(score)?.let {
        EasyPlanCommonModel.fromEasyPlanEntity(it)
    }?.let { easyPlan ->
        applyCommonModel(easyPlan)
    }
}
