/*
 * Builds TrendingOfferViewModel instances for Dagger from two repository providers. On every call,
 * get() asks the dashboard provider and then the profile provider for a value, and passes both to
 * newInstance, which is the only place the constructor is called. create just wraps the providers
 * in a factory. Nothing is cached here, so each call to get() returns a new view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers;

import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class TrendingOfferViewModel_Factory implements Factory<TrendingOfferViewModel> {
  // Both providers are stored unresolved and are read only inside get().
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public TrendingOfferViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public TrendingOfferViewModel get() {
    return newInstance(dashboardRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static TrendingOfferViewModel_Factory create(Provider<DashboardRepository> dashboardRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new TrendingOfferViewModel_Factory(dashboardRepositoryProvider, profileRepositoryProvider);
  }

  // The argument order matches the constructor: dashboard repository first, then profile
  // repository. Their distinct types prevent them from being swapped.
  public static TrendingOfferViewModel newInstance(DashboardRepository dashboardRepository, ProfileRepository profileRepository) {
    return new TrendingOfferViewModel(dashboardRepository, profileRepository);
  }
}
