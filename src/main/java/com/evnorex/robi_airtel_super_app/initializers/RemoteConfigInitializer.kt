package com.evnorex.robi_airtel_super_app.initializers

import android.content.Context
import androidx.startup.Initializer
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking

/**
 * Fetches and activates Remote Config before the SDK initializers that depend on it read their
 * feature and kill-switch flags. The fetch gives up after its own timeout and then leaves the
 * cached or default values active.
 */
class RemoteConfigInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val remoteConfigRepository = EntryPointAccessors.fromApplication(
            context.applicationContext ?: throw IllegalStateException(),
            RemoteConfigInitializerEntryPoint::class.java
        ).remoteConfigRepository

        runBlocking { remoteConfigRepository.fetchAndActivate() }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DependencyGraphInitializer::class.java)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RemoteConfigInitializerEntryPoint {
        val remoteConfigRepository: RemoteConfigRepository
    }
}
