/*
 * Sends app events to the Facebook SDK's app-event logger. The companion init starts the SDK only
 * when the app-id lookup returns a value. trackEvent stays silent until the SDK reports itself
 * initialised and while the "meta" kill switch is on; otherwise it logs the bundle unchanged.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository

class FacebookAnalyticsService(
    private val context: Context, val remoteConfigRepository: RemoteConfigRepository
) : AnalyticsService {

    /**
     * Built on the first event that passes both checks, so no logger is created while the SDK is
     * uninitialised.
     */
    val appEventsLogger: Lazy<AppEventsLogger> = lazy {
        AppEventsLogger.newLogger(context)
    }

    companion object {
        /** Starts the Facebook SDK when the manifest names the app ("com.facebook.sdk.ApplicationId"). */
        fun init(application: Application) {
            application.sdkKey("com.facebook.sdk.ApplicationId") ?: return
            FacebookSdk.sdkInitialize(application)
            AppEventsLogger.activateApp(application)
        }
    }

    override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {
        if (!FacebookSdk.isInitialized()) {
            return
        }
        if (remoteConfigRepository.isKillSwitchOn("meta")) {
            return
        }
        // Log the event with its parameters
        appEventsLogger.value.logEvent(event, data)
        data.logBundle()
    }
}
