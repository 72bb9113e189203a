/*
 * Assembles ProfileRepositoryImpl from the profile API service, a ContactRepositoryImpl,
 * PreferenceStorage, AuthUtils, an IO dispatcher and an OkHttpCacheManager. create() stores six
 * providers, and get() resolves them in constructor order before calling newInstance(). The auth,
 * default, loyalty, package and offer repository factories take the ProfileRepository interface as
 * an input; if it is bound to this class, those factories depend on this one.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileApiService> apiServiceProvider;

  // A concrete ContactRepositoryImpl whose factory records no scope, so each get() here may bring
  // a new contact repository with it.
  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  // The third argument; PreferenceStorage_Factory can supply it from a Context.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  // The fifth argument, after AuthUtils; the dispatcher's position varies between these factories.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  public ProfileRepositoryImpl_Factory(Provider<ProfileApiService> apiServiceProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AuthUtils> authUtilsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Resolves the six providers left to right, API service first and cache manager last; each
    // call builds a new repository, so singleton reuse depends on a caching caller.
    return newInstance(apiServiceProvider.get(), contactRepositoryProvider.get(), preferenceStorageProvider.get(), authUtilsProvider.get(), ioDispatcherProvider.get(), okHttpCacheManagerProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<ProfileApiService> apiServiceProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AuthUtils> authUtilsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    return new ProfileRepositoryImpl_Factory(apiServiceProvider, contactRepositoryProvider, preferenceStorageProvider, authUtilsProvider, ioDispatcherProvider, okHttpCacheManagerProvider);
  }

  // Argument order must match the ProfileRepositoryImpl constructor.
  public static ProfileRepositoryImpl newInstance(ProfileApiService apiService, ContactRepositoryImpl contactRepository, PreferenceStorage preferenceStorage, AuthUtils authUtils, CoroutineDispatcher ioDispatcher, OkHttpCacheManager okHttpCacheManager) {
    return new ProfileRepositoryImpl(apiService, contactRepository, preferenceStorage, authUtils, ioDispatcher, okHttpCacheManager);
  }
}
