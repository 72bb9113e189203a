/*
 * Landing-event variant of the service's tracking path: it drops the event when the "firebase"
 * kill switch is on, and otherwise sends the mapped name and bundle.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.os.Bundle
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

internal fun FirebaseAnalyticsService.trackLandingEventBody(event: String, data: Bundle) {
    if (remoteConfigRepository.isKillSwitchOn("firebase")) {
        logMessage("Landing event blocked by Remote Config: $event", "FirebaseAnalyticsService")
        return
    }
    val mappedName = event.mapEventName()
    firebaseAnalytics.logEvent(mappedName, data)
    data.logBundle()
}
