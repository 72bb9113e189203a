/*
 * Starts the CleverTap SDK at app start-up unless remote config blocks it. The repository is
 * resolved through RemoteConfigInitializer's Hilt entry point and checked with the key "clevertap"
 * before CleverTapAnalyticsService is initialised.
 */
package com.evnorex.robi_airtel_super_app.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.domain.analytics.CleverTapAnalyticsService
import dagger.hilt.android.EntryPointAccessors

class CleverTapInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Check if service is available before initializing
        val applicationContext = context.applicationContext
        val remoteConfigRepository = EntryPointAccessors.fromApplication(
            applicationContext,
            RemoteConfigInitializer.RemoteConfigInitializerEntryPoint::class.java
        ).remoteConfigRepository
        // A true result from either check skips initialisation with a warning; both must be false
        // for the service to start.
        if (remoteConfigRepository.isFeatureEnabled("clevertap") || remoteConfigRepository.isKillSwitchOn("clevertap")) {
            Logger.t("CleverTapInitializer")
                .w("CleverTap blocked by Remote Config (isSdkBlocked or isAnalyticsBlocked)")
            return
        }

        Logger.t("CleverTapInitializer").d("Initializing CleverTap")

        // The cast throws ClassCastException when the context is not an Application.
        CleverTapAnalyticsService.init(
            application = context as Application
        )

    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(RemoteConfigInitializer::class.java)
    }

}
