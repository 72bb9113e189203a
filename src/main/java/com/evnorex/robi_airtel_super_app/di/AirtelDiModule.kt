package com.evnorex.robi_airtel_super_app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so its bindings are visible application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
object AirtelDiModule
