/*
 * On each collection, collects upstream through an AppGuideVisibilityCollector, emitting true only
 * while the current id equals guideId.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppGuideVisibilityFlow(
    private val upstream: Flow<String?>,
    private val guideId: String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            AppGuideVisibilityCollector(collector, guideId)
        )
    }

}
