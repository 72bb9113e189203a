/*
 * Reads the easyScoreEnabled flag from each emitted plan config and passes it on, so a null config
 * reaches the downstream collector as null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig

class EasyScoreEnabledCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean?>
) : kotlinx.coroutines.flow.FlowCollector<EasyPlanConfig?> {
    override suspend fun emit(value: EasyPlanConfig?) {
        downstream.emit(value?.easyScoreEnabled)
    }
}
