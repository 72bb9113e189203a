package com.evnorex.robi_airtel_super_app.di

import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.DependencyFactory

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for Data layer dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    // Created on first access
    val dependency by lazy(DependencyFactory(3))
}
