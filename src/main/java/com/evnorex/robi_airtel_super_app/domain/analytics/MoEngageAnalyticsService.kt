/*
 * Sends app events to MoEngage, gated per event name by a remote-config kill switch. Each
 * constructed service also starts two coroutines in the given scope. The first follows profile
 * changes and hands each user id to the SDK core instance as a unique-id attribute. The second
 * reads stored preferences once to choose between passing an install status and an update status.
 * The companion init is what assigns the shared MoEngage instance.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.data.a
import com.moengage.core.internal.model.Attribute
import com.moengage.core.model.AppStatus
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class MoEngageAnalyticsService(
    val context: Context,
    scope: CoroutineScope,
    val preferenceStorage: PreferenceStorage,
    val profileRepository: ProfileRepository,
    val remoteConfigRepository: RemoteConfigRepository
) : AnalyticsService {

    /**
     * moEngageInstance is lateinit and is assigned only inside init, so reading it before a
     * successful init throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var moEngageInstance: MoEngage

        /** Starts MoEngage with the app id of the manifest meta-data "com.moengage.APP_ID". */
        fun init(application: Application) {
            // When sdkKey yields null, init returns early and leaves moEngageInstance unassigned.
            val appId = application.sdkKey("com.moengage.APP_ID") ?: return
            moEngageInstance = MoEngage(appId)
            moEngageInstance.initialise(application)
        }
    }

    /**
     * Both coroutines start once for each constructed service and live as long as the supplied
     * scope, so building a second service repeats this work.
     */
    init {
        // Keeps the MoEngage unique id in sync with the profile id
        scope.launch {
            // mapNotNull drops emissions where the profile or its userId is null, so only real ids
            // reach the collector, while the log line still runs for every emission.
            profileRepository.observeProfileChanges().mapNotNull {
                logMessage("unique-id: ${it?.userId}", tag = "MoEngageAnalytics")
                it?.userId
            }.collectLatest {
                val sdk = SdkInstanceManager.d
                // Without an SDK instance the id is skipped silently and waits for the next
                // profile emission.
                if (sdk != null) {
                    val coreInstance = CoreInstanceProvider.e(sdk)
                    coreInstance.f(
                        context,
                        Attribute(
                            "USER_ATTRIBUTE_UNIQUE_ID",
                            it,
                            a(it)
                        )
                    )
                }
            }
        }

        // Reports INSTALL when nothing is stored yet, otherwise UPDATE when flagged
        scope.launch {

            // firstOrNull reads one value and stops collecting, so this choice is made only once
            // at construction; an empty flow also yields null.
            val hiddenCsoURL = preferenceStorage.hiddenCsoFlow.firstOrNull()

            // A null stored value counts as a first launch: INSTALL is passed and the update flag
            // is never read.
            if (hiddenCsoURL == null) {
                val sdk = SdkInstanceManager.d ?: return@launch
                val coreInstance = CoreInstanceProvider.e(sdk)
                coreInstance.i(context, AppStatus.INSTALL)
                return@launch
            }

            // A missing flag counts as false, so no UPDATE status is passed.
            val isUpdated = preferenceStorage.isAppUpdatedFlow.firstOrNull() ?: false

            if (isUpdated) {

                val sdk = SdkInstanceManager.d

                if (sdk != null) {
                    val coreInstance = CoreInstanceProvider.e(sdk)
                    coreInstance.i(context, AppStatus.UPDATE)
                }
            }
        }
    }

    override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {
        // The kill switch is checked by event name before any conversion, so a blocked event costs
        // only a log line.
        if (remoteConfigRepository.isKillSwitchOn(event)) {
            logMessage("Event blocked by Remote Config: $event", tag = "MoEngageAnalytics")
            return
        }
        // Each value is turned into text with its key, so an Int 3 becomes "3" and a null value
        // becomes "null".
        val properties = Properties()
        data.keySet().forEach { key ->
            properties.a("${data.get(key)}", key)
        }

        MoEAnalyticsHelper.d(context, event, properties)
        logMessage("Event tracked: $event - $data", tag = "MoEngageAnalytics")
    }
}
