/*
 * Creates TikTokAnalyticsService from a Context and a RemoteConfigRepository.
 * AnalyticsManager_Factory receives it as its last AnalyticsService argument. The binding names no
 * scope, so a new service comes back from each get call.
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
public final class TikTokAnalyticsService_Factory implements Factory<TikTokAnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public TikTokAnalyticsService_Factory(Provider<Context> contextProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public TikTokAnalyticsService get() {
    // Both providers are resolved on each call, and nothing is cached, so two calls give two
    // separate services.
    return newInstance(contextProvider.get(), remoteConfigRepositoryProvider.get());
  }

  // Only keeps the providers; none is resolved until get.
  public static TikTokAnalyticsService_Factory create(Provider<Context> contextProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new TikTokAnalyticsService_Factory(contextProvider, remoteConfigRepositoryProvider);
  }

  // Builds the service from already-resolved objects, with arguments in constructor order.
  public static TikTokAnalyticsService newInstance(Context context, RemoteConfigRepository remoteConfigRepository) {
    return new TikTokAnalyticsService(context, remoteConfigRepository);
  }
}
