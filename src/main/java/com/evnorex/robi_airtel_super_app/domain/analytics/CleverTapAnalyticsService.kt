/*
 * Sends app events to CleverTap and keeps CleverTap's user profile in step with the signed-in
 * user. On construction it starts a coroutine in the given scope that watches profile changes and
 * pushes name and identity whenever the user id changes. trackEvent forwards bundle entries as an
 * event property map unless the "clevertap" kill switch is on. The companion init asks for the
 * default instance at app start.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CleverTapAnalyticsService(
    context: Context,
    scope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    appInfo: AppInfo,
    val remoteConfigRepository: RemoteConfigRepository
) : AnalyticsService {
    /**
     * Every use goes through ?., so pushes and events are skipped when no default instance is
     * returned.
     */
    val cleverTapApi = CleverTapAPI.getDefaultInstance(context)

    init {
        // Set CleverTap's log level to DEBUG
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG)

        // The collection lives as long as the given scope, and cancelling that scope stops profile
        // sync.
        scope.launch {
            // Null profiles are dropped, and a profile is pushed again only when its userId
            // differs from the last one, so a name change alone never reaches CleverTap.
            // collectLatest cancels an unfinished push when a newer profile arrives.
            profileRepository.observeProfileChanges()
                .filterNotNull()
                .distinctUntilChangedBy { it.userId }
                .collectLatest {
                    logMessage(": ${it.userId}", "TAG")
                    val map = mapOf(
                        "Name" to it.name, "Identity" to it.userId
                    )
                    logMessage(map, "CleverTapAnalytics")
                    // Push the user's name and identity to CleverTap
                    cleverTapApi?.let { api -> api.pushProfile(map) }
                }
        }
    }

    companion object {
        /** Creates CleverTap's default instance; CleverTap reads its account from the manifest meta-data. */
        fun init(application: Application) {
            CleverTapAPI.getDefaultInstance(application)
        }
    }

    override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {
        if (remoteConfigRepository.isKillSwitchOn("clevertap")) {
            logMessage("Event blocked by Remote Config: $event", "CleverTapAnalytics")
            return
        }
        // The map keeps the bundle's raw values rather than strings, so {checkout=done} becomes a
        // property "checkout" with the value "done".
        cleverTapApi?.pushEvent(event, data.keySet().associateWith { data.get(it) })
        logMessage("Event tracked: $event - $data", "CleverTapAnalytics")
    }
}
