/*
 * Builds AnalyticsManager objects by taking one service from each of six providers and passing
 * them, in order, to the AnalyticsManager constructor. The scope metadata names Singleton, so the
 * component is expected to wrap this factory in a caching provider. This factory caches nothing
 * itself, and each get call creates a new manager. Five slots take the AnalyticsService interface,
 * and only the Adjust slot takes the concrete AdjustAnalyticsService type.
 */
package com.evnorex.robi_airtel_super_app.domain;

import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService;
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
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  // Five of the six providers share the AnalyticsService type and differ only by position, so
  // swapping two of them in create still compiles but puts the wrong service into each slot.
  private final Provider<AnalyticsService> firebaseAnalyticsProvider;

  private final Provider<AdjustAnalyticsService> adjustAnalyticsProvider;

  private final Provider<AnalyticsService> cleverTapAnalyticsProvider;

  private final Provider<AnalyticsService> moEngageAnalyticsProvider;

  private final Provider<AnalyticsService> facebookAnalyticsProvider;

  private final Provider<AnalyticsService> tikTokAnalyticsProvider;

  public AnalyticsManager_Factory(Provider<AnalyticsService> firebaseAnalyticsProvider, Provider<AdjustAnalyticsService> adjustAnalyticsProvider, Provider<AnalyticsService> cleverTapAnalyticsProvider, Provider<AnalyticsService> moEngageAnalyticsProvider, Provider<AnalyticsService> facebookAnalyticsProvider, Provider<AnalyticsService> tikTokAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.adjustAnalyticsProvider = adjustAnalyticsProvider;
    this.cleverTapAnalyticsProvider = cleverTapAnalyticsProvider;
    this.moEngageAnalyticsProvider = moEngageAnalyticsProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.tikTokAnalyticsProvider = tikTokAnalyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Resolves all six providers on every call, in constructor order; if one throws, the exception
    // propagates and no manager is built.
    return newInstance(firebaseAnalyticsProvider.get(), adjustAnalyticsProvider.get(), cleverTapAnalyticsProvider.get(), moEngageAnalyticsProvider.get(), facebookAnalyticsProvider.get(), tikTokAnalyticsProvider.get());
  }

  // Only stores the providers; none is called until get, so creating the factory resolves no
  // analytics service.
  public static AnalyticsManager_Factory create(Provider<AnalyticsService> firebaseAnalyticsProvider, Provider<AdjustAnalyticsService> adjustAnalyticsProvider, Provider<AnalyticsService> cleverTapAnalyticsProvider, Provider<AnalyticsService> moEngageAnalyticsProvider, Provider<AnalyticsService> facebookAnalyticsProvider, Provider<AnalyticsService> tikTokAnalyticsProvider) {
    return new AnalyticsManager_Factory(firebaseAnalyticsProvider, adjustAnalyticsProvider, cleverTapAnalyticsProvider, moEngageAnalyticsProvider, facebookAnalyticsProvider, tikTokAnalyticsProvider);
  }

  // Builds a manager from services the caller has already resolved, skipping the providers; the
  // argument order must match the AnalyticsManager constructor exactly.
  public static AnalyticsManager newInstance(AnalyticsService firebaseAnalytics, AdjustAnalyticsService adjustAnalytics, AnalyticsService cleverTapAnalytics, AnalyticsService moEngageAnalytics, AnalyticsService facebookAnalytics, AnalyticsService tikTokAnalytics) {
    return new AnalyticsManager(firebaseAnalytics, adjustAnalytics, cleverTapAnalytics, moEngageAnalytics, facebookAnalytics, tikTokAnalytics);
  }
}
