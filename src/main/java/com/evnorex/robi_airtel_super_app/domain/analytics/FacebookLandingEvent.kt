/*
 * Suspending landing-event variant of FacebookAnalyticsService.trackEvent, with the same
 * initialisation and "meta" kill-switch checks, logging through the shared lazy logger.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.os.Bundle
import com.facebook.FacebookSdk

suspend fun com.evnorex.robi_airtel_super_app.domain.analytics.FacebookAnalyticsService.trackLandingEvent(
    event: String,
    data: Bundle
) {
    if (!FacebookSdk.isInitialized()) {
        return
    }
    if (remoteConfigRepository.isKillSwitchOn("meta")) {
        return
    }
    appEventsLogger.value.logEvent(event, data)
    data.logBundle()
}
