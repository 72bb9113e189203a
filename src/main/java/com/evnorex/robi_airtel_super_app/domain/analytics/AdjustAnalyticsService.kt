/*
 * Sends app events to Adjust and drops each one while the remote kill switch named "adjust" is on.
 * The companion init starts the SDK at app start and should run before events reach the shared
 * default instance. trackEvent then copies every bundle entry into a partner parameter and hands
 * the event to that instance.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import com.adjust.sdk.AdjustConfig
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

class AdjustAnalyticsService(
    context: Context, val remoteConfigRepository: RemoteConfigRepository
) : AnalyticsService {

    val adjustInstance: AdjustInstance = Adjust.getDefaultInstance()

    companion object {
        /** Starts the Adjust SDK with the app token of the manifest meta-data "com.adjust.sdk.APP_TOKEN". */
        fun init(application: Application) {
            val appToken = application.sdkKey("com.adjust.sdk.APP_TOKEN") ?: return
            Adjust.initSdk(AdjustConfig(application, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION))
        }
    }

    override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {
        if (remoteConfigRepository.isKillSwitchOn("adjust")) {
            logMessage("Event blocked by Remote Config: $event", "AdjustAnalytics")
            return
        }

        val adjustEvent = AdjustEvent(event)
        // Each value is turned into text through a string template, so a null value becomes the
        // string "null" and {validity=30} becomes the partner parameter validity="30".
        data.keySet().forEach { key ->
            adjustEvent.addPartnerParameter(key, "${data[key]}")
        }
        adjustInstance.trackEvent(adjustEvent)
        logMessage("Event tracked: $event - $data", "AdjustAnalytics")
    }
}
