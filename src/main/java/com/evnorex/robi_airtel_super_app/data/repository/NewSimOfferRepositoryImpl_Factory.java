/*
 * Supplies NewSimOfferRepositoryImpl from AccountApiService, PreferenceStorage, ProfileRepository
 * and an OkHttpCacheManager. create() records four providers, and each get() resolves them in
 * constructor order and passes them to newInstance(), which calls the constructor.
 * NewSimOfferRewardsRepositoryImpl_Factory is a separate, unscoped factory with a different API
 * service, but it also takes ProfileRepository and a cache manager.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class NewSimOfferRepositoryImpl_Factory implements Factory<NewSimOfferRepositoryImpl> {
  // AccountRepositoryImpl_Factory and AuthRepositoryImpl_Factory request the same
  // AccountApiService type.
  private final Provider<AccountApiService> accountApiServiceProvider;

  // The second argument; PreferenceStorage_Factory can supply it from a Context.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // An interface type in the third position; the component's binding picks the implementation.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  public NewSimOfferRepositoryImpl_Factory(Provider<AccountApiService> accountApiServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
  }

  @Override
  public NewSimOfferRepositoryImpl get() {
    // Resolves the account service, storage, profile repository and cache manager left to right;
    // each call builds a new repository.
    return newInstance(accountApiServiceProvider.get(), preferenceStorageProvider.get(), profileRepositoryProvider.get(), okHttpCacheManagerProvider.get());
  }

  public static NewSimOfferRepositoryImpl_Factory create(Provider<AccountApiService> accountApiServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    return new NewSimOfferRepositoryImpl_Factory(accountApiServiceProvider, preferenceStorageProvider, profileRepositoryProvider, okHttpCacheManagerProvider);
  }

  // Argument order must match the NewSimOfferRepositoryImpl constructor.
  public static NewSimOfferRepositoryImpl newInstance(AccountApiService accountApiService, PreferenceStorage preferenceStorage, ProfileRepository profileRepository, OkHttpCacheManager okHttpCacheManager) {
    return new NewSimOfferRepositoryImpl(accountApiService, preferenceStorage, profileRepository, okHttpCacheManager);
  }
}
