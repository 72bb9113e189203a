/*
 * Tracks a single landing event through the service's own repository and context, following the
 * same path as trackEvent. It checks the kill switch, converts the bundle into string properties
 * and passes them with the event name to the same helper call.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.os.Bundle
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

internal class TrackLandingEventJob(
    private val service: MoEngageAnalyticsService,
    private val event: String,
    private val data: Bundle
) {
    /**
     * Nothing prevents repeat sends, so each call tracks the event again unless the kill switch
     * blocks it.
     */
    fun run() {
        if (service.remoteConfigRepository.isKillSwitchOn(event)) {
            logMessage("Landing event blocked by Remote Config: $event", tag = "MoEngageAnalytics")
            return
        }

        val properties = Properties()
        // toString() on a null bundle value gives "null", the same as the string template in
        // trackEvent.
        data.keySet().forEach { key ->
            properties.a(data.get(key).toString(), key)
        }

        MoEAnalyticsHelper.d(service.context, event, properties)
        logMessage("Event tracked: $event - $data", tag = "MoEngageAnalytics")
    }
}
