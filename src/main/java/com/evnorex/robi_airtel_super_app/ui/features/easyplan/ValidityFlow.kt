/*
 * Narrows a flow of EasyPlanCommonModel to its validity values by wrapping each collector in a
 * ValidityCollector, so completion and cancellation follow the source.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps EasyPlanCommonModel to validity.
 */
class ValidityFlow(
    private val source: Flow<EasyPlanCommonModel>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(ValidityCollector(collector))
    }
}
