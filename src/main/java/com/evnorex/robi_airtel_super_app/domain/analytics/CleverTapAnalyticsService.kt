package com.evnorex.robi_airtel_super_app.domain.analytics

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
import unnamed.toMap

class CleverTapAnalyticsService(
    context: Context,
    scope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    appInfo: AppInfo,
    val remoteConfigRepository: RemoteConfigRepository
) : AnalyticsService {
    /**
     * The safe calls below skip events and profile pushes whenever this is null.
     */
    val cleverTapApi = CleverTapAPI.getDefaultInstance(context)

    init {
        // Set CleverTap's log level to DEBUG
        CleverTapAPI.c = CleverTapAPI.LogLevel.DEBUG.intValue()

        // Profile pushes run until scope is cancelled.
        scope.launch {
            profileRepository.observeProfileChanges()
                .filterNotNull()
                .distinctUntilChangedBy { it.id }
                .collectLatest {
                    logMessage(": ${it.id}", "TAG")
                    val map = mapOf(
                        "Name" to it.name, "Identity" to it.id
                    )
                    logMessage(map, "CleverTapAnalytics")
                    // Push the user's name and identity to CleverTap
                    cleverTapApi?.let { api -> api.b.n.e(map) }
                }
        }
    }

    companion object

    override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {
        // Landing events check this same "clevertap" key on every call.
        if (remoteConfigRepository.isKillSwitchOn("clevertap")) {
            logMessage("Event blocked by Remote Config: $event", "CleverTapAnalytics")
            return
        }
        cleverTapApi?.pushEvent(event, data.toMap())
        logMessage("Event tracked: $event - $data", "CleverTapAnalytics")
    }
}
