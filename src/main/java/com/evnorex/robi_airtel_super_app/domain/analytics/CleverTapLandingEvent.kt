/*
 * Suspending landing-event variant of CleverTapAnalyticsService.trackEvent, with the same
 * "clevertap" kill-switch check and raw-value property map, sent through the service's
 * cleverTapApi.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.os.Bundle
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

suspend fun CleverTapAnalyticsService.trackLandingEvent(event: String, data: Bundle) {
    if (remoteConfigRepository.isKillSwitchOn("clevertap")) {
        logMessage("Landing event blocked by Remote Config: $event", "CleverTapAnalytics")
        return
    }
    cleverTapApi?.pushEvent(event, data.keySet().associateWith { data.get(it) })
    logMessage("Event tracked: $event - $data", "CleverTapAnalytics")
}
