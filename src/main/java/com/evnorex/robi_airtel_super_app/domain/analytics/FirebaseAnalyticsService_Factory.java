/*
 * Builds FirebaseAnalyticsService from a Context and a RemoteConfigRepository.
 * AnalyticsManager_Factory takes the result through its first provider, which is typed as
 * AnalyticsService. Because the binding has no scope, each get call creates a separate service.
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
public final class FirebaseAnalyticsService_Factory implements Factory<FirebaseAnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public FirebaseAnalyticsService_Factory(Provider<Context> contextProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public FirebaseAnalyticsService get() {
    // Calls both providers again on every request, Context first, so repeated calls return
    // distinct services.
    return newInstance(contextProvider.get(), remoteConfigRepositoryProvider.get());
  }

  // Holds the providers without calling them, which defers all dependency lookups to get.
  public static FirebaseAnalyticsService_Factory create(Provider<Context> contextProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new FirebaseAnalyticsService_Factory(contextProvider, remoteConfigRepositoryProvider);
  }

  // Constructs the service directly from resolved arguments, in the constructor's order.
  public static FirebaseAnalyticsService newInstance(Context context, RemoteConfigRepository remoteConfigRepository) {
    return new FirebaseAnalyticsService(context, remoteConfigRepository);
  }
}
