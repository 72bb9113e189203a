/*
 * An empty abstract Hilt module in the singleton component that declares no bindings.
 */
package com.evnorex.robi_airtel_super_app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsBindsModule
