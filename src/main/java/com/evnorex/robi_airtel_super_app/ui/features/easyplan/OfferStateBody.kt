package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.model.toEasyPlanCommonModel

/**
 * Resolves an offer pack into an easy plan common model and applies it.
 */
internal suspend fun EasyPlanViewModel.applyOfferState(offer: Offer) {
    // packId is used as the score. A missing or non-numeric id returns without changing any state.
    val score = offer.packId?.toDoubleOrNull() ?: return
    easyPlanUseCase.getEasyPlanFromScore(score)
        ?.toEasyPlanCommonModel()
        ?.let { applyCommonModel(it) }
}
