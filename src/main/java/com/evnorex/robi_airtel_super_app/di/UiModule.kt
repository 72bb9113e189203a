package com.evnorex.robi_airtel_super_app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for UI DI.
 */
@Module
@InstallIn(
    SingletonComponent::class,
)
/**
 * Declares no providers; anything added here joins the singleton component.
 */
object UiModule
