/*
 * Provides AnalyticsUseCase built from a profile repository, an AnalyticsManager and a
 * CoroutineScope, pulling each from its provider inside get(). Its scope metadata is
 * javax.inject.Singleton, but the factory caches nothing and builds a new use case on every get().
 * Single-instance behaviour therefore comes from whatever wraps this factory.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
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
public final class AnalyticsUseCase_Factory implements Factory<AnalyticsUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  // Gives the use case the CoroutineScope returned by the provider at get() time; the factory
  // neither creates nor cancels it.
  private final Provider<CoroutineScope> scopeProvider;

  public AnalyticsUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<CoroutineScope> scopeProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AnalyticsUseCase get() {
    // The repository is requested first, then the manager, then the scope, matching newInstance;
    // an exception from one provider stops the rest from being asked.
    return newInstance(profileRepositoryProvider.get(), analyticsManagerProvider.get(), scopeProvider.get());
  }

  public static AnalyticsUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<CoroutineScope> scopeProvider) {
    return new AnalyticsUseCase_Factory(profileRepositoryProvider, analyticsManagerProvider, scopeProvider);
  }

  public static AnalyticsUseCase newInstance(ProfileRepository profileRepository, AnalyticsManager analyticsManager, CoroutineScope scope) {
    return new AnalyticsUseCase(profileRepository, analyticsManager, scope);
  }
}
