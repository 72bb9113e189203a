package com.evnorex.robi_airtel_super_app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; abstract so binding declarations can be added later.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataModuleBinds {

}
