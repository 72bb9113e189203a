package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the version update popup of each settings value that has one.
 */
internal class VersionUpdatePopupFlow(
    private val upstream: LoginViewModelVersionUpdateFlow
) : Flow<CommonSettings.VersionUpdatePopup> {

    /**
     * Each upstream value is mapped to its version update popup; values without one are skipped.
     */
    override suspend fun collect(downstream: FlowCollector<CommonSettings.VersionUpdatePopup>) {
        return upstream.collect(VersionUpdatePopupCollector(
            downstream
        ))
    }
}
