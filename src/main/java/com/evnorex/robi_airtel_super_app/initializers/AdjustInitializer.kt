/*
 * Starts the Adjust SDK during app start-up unless remote config blocks it. The remote config
 * repository comes from the Hilt entry point that RemoteConfigInitializer declares, and it is
 * queried with the key "adjust" before AdjustAnalyticsService is set up.
 */
package com.evnorex.robi_airtel_super_app.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import dagger.hilt.android.EntryPointAccessors

class AdjustInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Check if service is available before initializing
        val applicationContext = context.applicationContext
        val remoteConfigRepository =
            EntryPointAccessors.fromApplication(
                applicationContext,
                RemoteConfigInitializer.RemoteConfigInitializerEntryPoint::class.java
            ).remoteConfigRepository
        // If either check returns true for "adjust", a warning is logged and initialisation is
        // skipped; the service starts only when both return false.
        if (remoteConfigRepository.isFeatureEnabled("adjust") || remoteConfigRepository.isKillSwitchOn("adjust")) {
            Logger.t("AdjustInitializer").w("Adjust blocked by Remote Config (isSdkBlocked or isAnalyticsBlocked)")
            return
        }

        Logger.t("AdjustInitializer").d("Initializing Adjust")

        // The cast throws ClassCastException if the given context is not an Application.
        AdjustAnalyticsService.init(context as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Listing RemoteConfigInitializer makes App Startup run it first, so the repository is
        // ready when it is queried above.
        return listOf(RemoteConfigInitializer::class.java)
    }
}
