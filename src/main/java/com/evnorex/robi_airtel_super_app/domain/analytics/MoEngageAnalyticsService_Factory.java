/*
 * Builds MoEngageAnalyticsService from a Context, a CoroutineScope, a PreferenceStorage, a
 * ProfileRepository and a RemoteConfigRepository. It differs from the CleverTap factory in taking
 * PreferenceStorage where that one takes AppInfo. With no scope on the binding, each get call
 * resolves all five providers and returns a new service.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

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
public final class MoEngageAnalyticsService_Factory implements Factory<MoEngageAnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public MoEngageAnalyticsService_Factory(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public MoEngageAnalyticsService get() {
    // Providers are resolved left to right in constructor order; an exception from any of them
    // stops construction and propagates to the caller.
    return newInstance(contextProvider.get(), scopeProvider.get(), preferenceStorageProvider.get(), profileRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  // Stores all five providers without calling them, so no dependency is resolved until the first
  // get.
  public static MoEngageAnalyticsService_Factory create(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new MoEngageAnalyticsService_Factory(contextProvider, scopeProvider, preferenceStorageProvider, profileRepositoryProvider, remoteConfigRepositoryProvider);
  }

  // The argument positions must match MoEngageAnalyticsService's constructor; because all five
  // parameter types are distinct, a swapped pair fails to compile instead of wiring the wrong
  // object.
  public static MoEngageAnalyticsService newInstance(Context context, CoroutineScope scope, PreferenceStorage preferenceStorage, ProfileRepository profileRepository, RemoteConfigRepository remoteConfigRepository) {
    return new MoEngageAnalyticsService(context, scope, preferenceStorage, profileRepository, remoteConfigRepository);
  }
}
