/*
 * Turns a StateFlow of nullable settings into a flow of only the settings flagged for force
 * update.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class LoginViewModelForceUpdateFlow(
    private val source: StateFlow<CommonSettings?>,
) : Flow<CommonSettings> {
    override suspend fun collect(collector: FlowCollector<CommonSettings>) {
        // Runs until cancelled, since collecting a StateFlow never completes.
        source.collect(LoginViewModelForceUpdateCollector(collector))
    }
}
