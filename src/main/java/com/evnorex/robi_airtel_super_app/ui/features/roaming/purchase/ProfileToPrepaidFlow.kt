/*
 * Boolean flow of prepaid status over a profile flow. Each collect delegates to
 * ProfileToPrepaidCollector, so it emits as many values as upstream does.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileToPrepaidFlow(
    private val upstream: Flow<ProfileResponse?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProfileToPrepaidCollector(collector))
    }
}
