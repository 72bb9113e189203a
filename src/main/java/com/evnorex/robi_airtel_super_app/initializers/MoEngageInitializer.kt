/*
 * Starts MoEngage at app start-up unless remote config blocks it. Unlike the other SDK
 * initializers here, it checks only isFeatureEnabled with the key "moengage" and does not consult
 * the kill switch.
 */
package com.evnorex.robi_airtel_super_app.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.domain.analytics.MoEngageAnalyticsService
import dagger.hilt.android.EntryPointAccessors

class MoEngageInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val applicationContext = context.applicationContext
        val remoteConfigRepository = EntryPointAccessors.fromApplication(
            applicationContext,
            RemoteConfigInitializer.RemoteConfigInitializerEntryPoint::class.java
        ).remoteConfigRepository
        // A true result logs a warning and skips MoEngageAnalyticsService entirely.
        if (remoteConfigRepository.isFeatureEnabled("moengage")) {
            Logger.t("MoEngageInitializer").w("MoEngage blocked by Remote Config")
            return
        }
        Logger.t("MoEngageInitializer").d("Initializing MoEngage")

        // The cast throws ClassCastException if the context is not an Application.
        MoEngageAnalyticsService.init(context as Application)

    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(RemoteConfigInitializer::class.java)
    }
}
