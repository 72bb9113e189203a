/*
 * Puts the default Firebase app's FirebaseRemoteConfig into the Hilt graph as a singleton.
 * getInstance throws IllegalStateException if the default FirebaseApp is not yet initialized.
 */
package com.evnorex.robi_airtel_super_app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Hilt module for Firebase Remote Config dependency injection.
 */
@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }
}
