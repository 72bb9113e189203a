package com.evnorex.robi_airtel_super_app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for Service DI.
 */
@Module
@InstallIn(
    SingletonComponent::class,
)
/**
 * Declares no providers; bindings added here become visible application-wide.
 */
object ServiceModule
