/*
 * Suspending landing-event variant of AdjustAnalyticsService.trackEvent, with the same "adjust"
 * kill-switch check and bundle-to-partner-parameter copy, sent to the same shared instance but
 * without the success log line.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.os.Bundle
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

suspend fun com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService.trackLandingEvent(
    event: String,
    data: Bundle
) {
    if (remoteConfigRepository.isKillSwitchOn("adjust")) {
        logMessage("Landing event blocked by Remote Config: $event", "AdjustAnalytics")
        return
    }

    val adjustEvent = com.adjust.sdk.AdjustEvent(event)
    data.keySet().forEach { key ->
        adjustEvent.addPartnerParameter(key, "${data[key]}")
    }

    adjustInstance.trackEvent(adjustEvent)
}
