/*
 * Wraps a downstream collector so that only non-null settings whose force-update flag is set reach
 * it.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import kotlinx.coroutines.flow.FlowCollector

internal class LoginViewModelForceUpdateCollector(
    private val downstream: FlowCollector<CommonSettings>
) : FlowCollector<CommonSettings?> {
    override suspend fun emit(value: CommonSettings?) {
        // Null settings, and settings whose isForceUpdate is null or false, are dropped without
        // emitting.
        value
            ?.takeIf { true == it.isForceUpdate }
            ?.let { downstream.emit(it) }
    }
}
