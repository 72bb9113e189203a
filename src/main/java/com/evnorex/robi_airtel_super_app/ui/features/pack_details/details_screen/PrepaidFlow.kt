/*
 * Turns a flow of optional profiles into a prepaid flag flow by collecting the source through
 * PrepaidCollector each time it is collected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrepaidFlow(private val sourceFlow: Flow<ProfileResponse?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(PrepaidCollector<Nothing>(collector))
    }
}
