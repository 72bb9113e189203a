/*
 * Maps each profile to whether its pay type is prepaid. A null profile or any other pay type emits
 * false, so one value goes out per input.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileToPrepaidCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as ProfileResponse?)?.paytype == PayType.prepaid)
    }
}
