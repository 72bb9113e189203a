/*
 * Starts the Facebook SDK at app start-up unless remote config blocks it. The repository comes
 * from RemoteConfigInitializer's Hilt entry point and is checked with the key "meta" before
 * FacebookAnalyticsService is initialised.
 */
package com.evnorex.robi_airtel_super_app.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.domain.analytics.FacebookAnalyticsService
import dagger.hilt.android.EntryPointAccessors

class FacebookAnalyticsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Check if service is available before initializing
        val applicationContext = context.applicationContext
        val remoteConfigRepository = EntryPointAccessors.fromApplication(
            applicationContext,
            RemoteConfigInitializer.RemoteConfigInitializerEntryPoint::class.java
        ).remoteConfigRepository
        // If either check is true for "meta", a warning is logged and create returns early;
        // otherwise the SDK is initialised.
        if (remoteConfigRepository.isFeatureEnabled("meta") || remoteConfigRepository.isKillSwitchOn("meta")) {
            Logger.t("FacebookAnalyticsInitializer")
                .w("Facebook SDK blocked by Remote Config (isSdkBlocked or isAnalyticsBlocked)")
            return
        }

        Logger.t("FacebookAnalyticsInitializer").d("Initializing Facebook SDK")

        // The cast to Application throws ClassCastException for any other kind of context.
        FacebookAnalyticsService.init(
            application = context as Application
        )

    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(RemoteConfigInitializer::class.java)
    }

}
