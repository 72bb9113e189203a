/*
 * Turns a stream of current anchor ids into a Boolean stream for one guide, logging each
 * comparison before forwarding whether the id equals guideId.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour

import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.flow.FlowCollector

class AppGuideVisibilityCollector(
    private val collector: FlowCollector<Boolean>,
    private val guideId: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null id never matches, so it emits false.
        val isVisible = guideId == value

        logMessage(
            message = "$guideId IS visible $isVisible. Currently Visible: $value",
            tag = "CURRENT_APP_GUIDE_ID",
        )

        collector.emit(isVisible)
    }
}
