/*
 * Supplies NewSimOfferRewardsRepositoryImpl from its API service, an OkHttpCacheManager and
 * ProfileRepository: create() stores three providers, and each get() resolves them in constructor
 * order and calls newInstance().
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.NewSimOfferRewardsApiService;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, unlike the singleton scope on NewSimOfferRepositoryImpl_Factory, so
 * no single instance is implied for this repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NewSimOfferRewardsRepositoryImpl_Factory implements Factory<NewSimOfferRewardsRepositoryImpl> {
  private final Provider<NewSimOfferRewardsApiService> apiServiceProvider;

  // The cache manager is the second argument here, whereas the offer repository takes it last.
  private final Provider<OkHttpCacheManager> cacheManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public NewSimOfferRewardsRepositoryImpl_Factory(Provider<NewSimOfferRewardsApiService> apiServiceProvider, Provider<OkHttpCacheManager> cacheManagerProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public NewSimOfferRewardsRepositoryImpl get() {
    // Resolves the API service, cache manager and profile repository in that order; each call
    // builds a new repository.
    return newInstance(apiServiceProvider.get(), cacheManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static NewSimOfferRewardsRepositoryImpl_Factory create(Provider<NewSimOfferRewardsApiService> apiServiceProvider, Provider<OkHttpCacheManager> cacheManagerProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    // Only stores the providers.
    return new NewSimOfferRewardsRepositoryImpl_Factory(apiServiceProvider, cacheManagerProvider, profileRepositoryProvider);
  }

  // Plain constructor call that takes the same three values in the same order.
  public static NewSimOfferRewardsRepositoryImpl newInstance(NewSimOfferRewardsApiService apiService, OkHttpCacheManager cacheManager, ProfileRepository profileRepository) {
    return new NewSimOfferRewardsRepositoryImpl(apiService, cacheManager, profileRepository);
  }
}
