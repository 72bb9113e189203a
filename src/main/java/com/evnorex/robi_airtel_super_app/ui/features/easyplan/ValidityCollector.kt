/*
 * Forwards only the validity of each EasyPlanCommonModel it receives to the wrapped downstream
 * collector and drops the rest of the model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts validity from EasyPlanCommonModel.
 */
class ValidityCollector(
    private val downstream: FlowCollector<Int?>
) : FlowCollector<EasyPlanCommonModel> {
    override suspend fun emit(value: EasyPlanCommonModel) {
        downstream.emit(value.validity)
    }
}
