/*
 * Maps each emitted score to all offers, flagging those whose pack id matches it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.flow.FlowCollector

internal class OfferMappingCollector(
    private val downstream: FlowCollector<List<EasyPlanOfferUiModel>>,
    private val offers: List<Offer>,
) : FlowCollector<Double?> {
    override suspend fun emit(value: Double?) {
        // A null score flags only offers lacking a pack id; score 3.0 flags pack id "3".
        downstream.emit(offers.map { EasyPlanOfferUiModel(it, value == it.packId?.toDoubleOrNull() && (value != null || it.packId == null)) })
    }
}
