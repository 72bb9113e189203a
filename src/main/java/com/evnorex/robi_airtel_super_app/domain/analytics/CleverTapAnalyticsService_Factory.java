/*
 * Builds CleverTapAnalyticsService from five dependencies: a Context, a CoroutineScope, a
 * ProfileRepository, an AppInfo and a RemoteConfigRepository. The binding carries no scope, so
 * each get call resolves all five providers and creates a new service. Any singleton behavior has
 * to come from how the component wires this factory. Of the analytics factories here, only this
 * one and the MoEngage one take a CoroutineScope.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.model.AppInfo;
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
public final class CleverTapAnalyticsService_Factory implements Factory<CleverTapAnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public CleverTapAnalyticsService_Factory(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AppInfo> appInfoProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.appInfoProvider = appInfoProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public CleverTapAnalyticsService get() {
    // Providers are resolved left to right in constructor order; if one throws, any values already
    // resolved are dropped and no service is created.
    return newInstance(contextProvider.get(), scopeProvider.get(), profileRepositoryProvider.get(), appInfoProvider.get(), remoteConfigRepositoryProvider.get());
  }

  // Keeps the five providers without calling them, so building the factory resolves none of the
  // five dependencies.
  public static CleverTapAnalyticsService_Factory create(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AppInfo> appInfoProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new CleverTapAnalyticsService_Factory(contextProvider, scopeProvider, profileRepositoryProvider, appInfoProvider, remoteConfigRepositoryProvider);
  }

  // Passes its arguments straight to the CleverTapAnalyticsService constructor in the same order,
  // so reordering that constructor means reordering both this call and the one in get.
  public static CleverTapAnalyticsService newInstance(Context context, CoroutineScope scope, ProfileRepository profileRepository, AppInfo appInfo, RemoteConfigRepository remoteConfigRepository) {
    return new CleverTapAnalyticsService(context, scope, profileRepository, appInfo, remoteConfigRepository);
  }
}
