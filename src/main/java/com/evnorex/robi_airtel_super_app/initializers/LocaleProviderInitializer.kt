/*
 * Builds the single LocaleProvider at start-up. It is stored in LocaleProvider.instance for static
 * access and also returned, so App Startup caches it as this component's result.
 */
package com.evnorex.robi_airtel_super_app.initializers

import android.content.Context
import androidx.startup.Initializer
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider

class LocaleProviderInitializer : Initializer<LocaleProvider> {
    override fun create(context: Context): LocaleProvider {
        Logger.t("LocaleProviderInitializer").d("Creating LocaleProvider instance")
        // The cast throws ClassCastException unless the application context is a
        // RobiAirtelSuperApplication.
        return LocaleProvider(context.applicationContext as RobiAirtelSuperApplication).also { LocaleProvider.instance = it }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
