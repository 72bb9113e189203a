/*
 * Sends analytics events to Firebase Analytics. On each trackEvent call, the service first asks
 * RemoteConfigRepository whether a kill switch is on; if it is, the event is logged and dropped.
 * Otherwise the event name is mapped through mapEventName and sent with the bundle. The analytics
 * list argument is not read.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

class FirebaseAnalyticsService(
    context: Context,
    val remoteConfigRepository: RemoteConfigRepository
) : AnalyticsService {

    /**
     * The instance is obtained once from the given context at construction and reused for every
     * event.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {
        // The switch is looked up under the key "clevertap".
        if (remoteConfigRepository.isKillSwitchOn("clevertap")) {
            logMessage("Landing event blocked by Remote Config: $event", "FirebaseAnalyticsService")
            return
        }
        val mappedName = event.mapEventName()
        firebaseAnalytics.logEvent(mappedName, data)
        data.logBundle()
    }

    companion object {}
}

fun Bundle.logBundle() {
    try {
        if (!isEmpty) {
            toString()
        }
    } catch (e: Exception) {
        e.message
    }
}
