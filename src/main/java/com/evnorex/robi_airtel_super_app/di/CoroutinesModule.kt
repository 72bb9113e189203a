package com.evnorex.robi_airtel_super_app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no providers; anything added here lives in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutinesModule
