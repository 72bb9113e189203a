/*
 * Wraps a downstream collector so that only non-null settings whose version-update flag is set
 * reach it.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import kotlinx.coroutines.flow.FlowCollector

internal class LoginViewModelVersionUpdateCollector(
    private val downstream: FlowCollector<CommonSettings>
) : FlowCollector<CommonSettings?> {
    override suspend fun emit(value: CommonSettings?) {
        // Null settings, and settings whose isVersionUpdate is null or false, are dropped without
        // emitting.
        value
            ?.takeIf { true == it.isVersionUpdate }
            ?.let { downstream.emit(it) }
    }
}
