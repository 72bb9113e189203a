/*
 * Supplies AdjustAnalyticsService objects built from a Context and a RemoteConfigRepository.
 * AnalyticsManager_Factory asks for this concrete type, not the AnalyticsService interface, for
 * its Adjust slot. The binding names no scope, so every get call builds a new service.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class AdjustAnalyticsService_Factory implements Factory<AdjustAnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public AdjustAnalyticsService_Factory(Provider<Context> contextProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public AdjustAnalyticsService get() {
    return newInstance(contextProvider.get(), remoteConfigRepositoryProvider.get());
  }

  // Only stores the providers; no dependency is resolved until get, so creating the factory early
  // does not touch Context or RemoteConfigRepository.
  public static AdjustAnalyticsService_Factory create(Provider<Context> contextProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new AdjustAnalyticsService_Factory(contextProvider, remoteConfigRepositoryProvider);
  }

  // The argument order mirrors the AdjustAnalyticsService constructor; a caller holding resolved
  // objects skips the providers entirely.
  public static AdjustAnalyticsService newInstance(Context context, RemoteConfigRepository remoteConfigRepository) {
    return new AdjustAnalyticsService(context, remoteConfigRepository);
  }
}
