/*
 * Common contract for analytics backends, where the two-argument trackEvent defaults the target
 * list to Adjust and Firebase.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.os.Bundle

interface AnalyticsService {
    fun trackEvent(event: String, data: Bundle) {
        trackEvent(event, listOf(AnalyticsType.Adjust, AnalyticsType.Firebase), data)
    }

    fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle)
}
