/*
 * Adds the new-SIM offer rewards API and its repository to the app-wide Hilt graph as singletons.
 * The API proxy comes from the shared Retrofit in DataModule, so it uses the same base URL,
 * interceptors, HTTP cache and Gson.
 */
package com.evnorex.robi_airtel_super_app.di

import com.evnorex.robi_airtel_super_app.data.api.services.NewSimOfferRewardsApiService
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRewardsRepository
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRewardsRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AirtelDiModule {

    @Provides
    @Singleton
    fun provideNewSimOfferRewardsApiService(retrofit: Retrofit): NewSimOfferRewardsApiService =
        retrofit.create(NewSimOfferRewardsApiService::class.java)

    /**
     * The repository wraps that proxy together with OkHttpCacheManager and ProfileRepository,
     * which DataModuleBinds binds to ProfileRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideNewSimOfferRewardsRepository(
        apiService: NewSimOfferRewardsApiService,
        cacheManager: OkHttpCacheManager,
        profileRepository: ProfileRepository,
    ): NewSimOfferRewardsRepository = NewSimOfferRewardsRepositoryImpl(apiService, cacheManager, profileRepository)
}
