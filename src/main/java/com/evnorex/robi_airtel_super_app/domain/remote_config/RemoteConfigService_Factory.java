/*
 * Produces RemoteConfigService from a FirebaseRemoteConfig instance, preference storage and a
 * coroutine scope, fetching each from its provider when get() runs. The scope metadata records
 * javax.inject.Singleton for this binding, but the factory itself holds no instance. Every get()
 * constructs a new service, so keeping one shared service depends on how the component wraps this
 * factory.
 */
package com.evnorex.robi_airtel_super_app.domain.remote_config;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
public final class RemoteConfigService_Factory implements Factory<RemoteConfigService> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // Supplies the CoroutineScope handed to the service; the factory forwards whatever scope the
  // provider returns and does not manage its lifetime.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RemoteConfigService_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoteConfigService get() {
    return newInstance(remoteConfigProvider.get(), preferenceStorageProvider.get(), coroutineScopeProvider.get());
  }

  public static RemoteConfigService_Factory create(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new RemoteConfigService_Factory(remoteConfigProvider, preferenceStorageProvider, coroutineScopeProvider);
  }

  // Direct construction path that bypasses the providers, for a caller that already holds a
  // FirebaseRemoteConfig, storage and scope.
  public static RemoteConfigService newInstance(FirebaseRemoteConfig remoteConfig, PreferenceStorage preferenceStorage, CoroutineScope coroutineScope) {
    return new RemoteConfigService(remoteConfig, preferenceStorage, coroutineScope);
  }
}
