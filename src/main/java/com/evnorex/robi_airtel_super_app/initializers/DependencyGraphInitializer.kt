/*
 * Resolves InitializerEntryPoint from the application's Hilt component at start-up. AppInitializer
 * depends on this step, so this runs first.
 */
package com.evnorex.robi_airtel_super_app.initializers

import android.content.Context
import androidx.startup.Initializer
import com.evnorex.robi_airtel_super_app.di.InitializerEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Initialize the dependency graph.
 */
class DependencyGraphInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // A null application context throws IllegalStateException. The value from also is the
        // context itself, so the looked-up entry point is not stored.
        val entryPoint = (context.applicationContext
            ?: throw IllegalStateException()).also {
            EntryPointAccessors.fromApplication(
                it,
                InitializerEntryPoint::class.java
            )
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
