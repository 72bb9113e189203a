package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the force update popup of each settings value that has one.
 */
internal class ForceUpdatePopupFlow(
    private val upstream: LoginViewModelForceUpdateFlow
) : Flow<CommonSettings.ForceUpdatePopup> {

    /**
     * Each upstream value is mapped to its force update popup; values without one are skipped.
     */
    override suspend fun collect(downstream: FlowCollector<CommonSettings.ForceUpdatePopup>) {
        return upstream.collect(ForceUpdatePopupCollector(
            downstream
        ))
    }
}
