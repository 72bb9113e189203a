package com.evnorex.robi_airtel_super_app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no provider methods; installed in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
object GooglePayModule
