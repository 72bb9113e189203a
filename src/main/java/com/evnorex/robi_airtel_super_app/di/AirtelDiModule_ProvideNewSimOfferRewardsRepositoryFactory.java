/*
 * Turns AirtelDiModule.provideNewSimOfferRewardsRepository into a Factory for
 * NewSimOfferRewardsRepository. It takes three providers: the rewards API service, an
 * OkHttpCacheManager and a ProfileRepository. get resolves them in that order, and the static
 * method passes them to the module's INSTANCE, then rejects a null result. The API service input
 * is the key produced by AirtelDiModule_ProvideNewSimOfferRewardsApiServiceFactory, so the two
 * factories form a chain from Retrofit to repository.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.NewSimOfferRewardsApiService;
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRewardsRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is metadata only: get calls the module method every time, so the module builds a
 * repository per call unless the component caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class AirtelDiModule_ProvideNewSimOfferRewardsRepositoryFactory implements Factory<NewSimOfferRewardsRepository> {
  private final Provider<NewSimOfferRewardsApiService> apiServiceProvider;

  // This is the same OkHttpCacheManager key used by the roaming and settings repository factories.
  private final Provider<OkHttpCacheManager> cacheManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AirtelDiModule_ProvideNewSimOfferRewardsRepositoryFactory(Provider<NewSimOfferRewardsApiService> apiServiceProvider, Provider<OkHttpCacheManager> cacheManagerProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public NewSimOfferRewardsRepository get() {
    // Each call resolves all three inputs again. Resolving the API service may in turn resolve
    // Retrofit through the service factory.
    return provideNewSimOfferRewardsRepository(apiServiceProvider.get(), cacheManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static AirtelDiModule_ProvideNewSimOfferRewardsRepositoryFactory create(Provider<NewSimOfferRewardsApiService> apiServiceProvider, Provider<OkHttpCacheManager> cacheManagerProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new AirtelDiModule_ProvideNewSimOfferRewardsRepositoryFactory(apiServiceProvider, cacheManagerProvider, profileRepositoryProvider);
  }

  public static NewSimOfferRewardsRepository provideNewSimOfferRewardsRepository(NewSimOfferRewardsApiService apiService, OkHttpCacheManager cacheManager, ProfileRepository profileRepository) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // rather than injecting null into consumers.
    return Preconditions.checkNotNullFromProvides(AirtelDiModule.INSTANCE.provideNewSimOfferRewardsRepository(apiService, cacheManager, profileRepository));
  }
}
