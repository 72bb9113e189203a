/*
 * An entry point into the singleton component; code that obtains it through Hilt's EntryPoints can
 * call inject to fill an AppInitializer that Hilt did not construct.
 */
package com.evnorex.robi_airtel_super_app.di

import com.evnorex.robi_airtel_super_app.initializers.AppInitializer

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Container of bindings used by android startup.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {

    fun inject(appInitializer: AppInitializer)

    companion object {}
}
