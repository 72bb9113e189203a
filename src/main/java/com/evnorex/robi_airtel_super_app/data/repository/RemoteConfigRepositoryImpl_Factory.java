/*
 * Builds RemoteConfigRepositoryImpl objects from three Providers: a RemoteConfigService, a
 * PreferenceStorage and a CoroutineScope. The component calls create once with the three
 * providers. After that, get is called whenever a repository is needed: it pulls one value from
 * each provider and hands them to newInstance, which runs the constructor. newInstance can also be
 * called directly with ready-made arguments, skipping the providers.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.domain.remote_config.RemoteConfigService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope here is only metadata. get itself builds a new repository on every call, so
 * a single shared instance depends on the component holding on to the first result.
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
public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // This CoroutineScope has no qualifier, so it is bound by the same plain CoroutineScope key that
  // RoamingRepositoryImpl_Factory uses for its application scope.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RemoteConfigRepositoryImpl_Factory(Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoteConfigRepositoryImpl get() {
    // Arguments are evaluated left to right, so the service provider is asked first, then storage,
    // then the scope. A provider that throws stops construction before the constructor runs.
    return newInstance(remoteConfigServiceProvider.get(), preferenceStorageProvider.get(), coroutineScopeProvider.get());
  }

  public static RemoteConfigRepositoryImpl_Factory create(Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new RemoteConfigRepositoryImpl_Factory(remoteConfigServiceProvider, preferenceStorageProvider, coroutineScopeProvider);
  }

  public static RemoteConfigRepositoryImpl newInstance(RemoteConfigService remoteConfigService, PreferenceStorage preferenceStorage, CoroutineScope coroutineScope) {
    return new RemoteConfigRepositoryImpl(remoteConfigService, preferenceStorage, coroutineScope);
  }
}
