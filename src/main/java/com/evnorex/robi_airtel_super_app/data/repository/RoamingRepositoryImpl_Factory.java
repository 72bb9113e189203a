/*
 * Assembles RoamingRepositoryImpl from five dependencies: RoamingApiServices, PreferenceStorage,
 * ProfileRepository, an application CoroutineScope and an OkHttpCacheManager. The constructor
 * stores one Provider per dependency. get resolves all five in that order and passes them to
 * newInstance, the one place that calls the repository constructor. Because ProfileRepository
 * comes through a Provider, it is requested only when get runs, not when this factory is built.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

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
public final class RoamingRepositoryImpl_Factory implements Factory<RoamingRepositoryImpl> {
  private final Provider<RoamingApiServices> apiServicesProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // The scope has no qualifier, so it shares the plain CoroutineScope key with the coroutineScope
  // injected by RemoteConfigRepositoryImpl_Factory.
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  public RoamingRepositoryImpl_Factory(Provider<RoamingApiServices> apiServicesProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
  }

  @Override
  public RoamingRepositoryImpl get() {
    // All five providers are read on every call. Any Singleton sharing of the result is left to
    // the component, since this method always constructs a new repository.
    return newInstance(apiServicesProvider.get(), preferenceStorageProvider.get(), profileRepositoryProvider.get(), applicationScopeProvider.get(), okHttpCacheManagerProvider.get());
  }

  public static RoamingRepositoryImpl_Factory create(Provider<RoamingApiServices> apiServicesProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    return new RoamingRepositoryImpl_Factory(apiServicesProvider, preferenceStorageProvider, profileRepositoryProvider, applicationScopeProvider, okHttpCacheManagerProvider);
  }

  // The parameter order must stay in step with the RoamingRepositoryImpl constructor. All five
  // types differ, so a mismatch fails to compile rather than silently swapping values.
  public static RoamingRepositoryImpl newInstance(RoamingApiServices apiServices, PreferenceStorage preferenceStorage, ProfileRepository profileRepository, CoroutineScope applicationScope, OkHttpCacheManager okHttpCacheManager) {
    return new RoamingRepositoryImpl(apiServices, preferenceStorage, profileRepository, applicationScope, okHttpCacheManager);
  }
}
