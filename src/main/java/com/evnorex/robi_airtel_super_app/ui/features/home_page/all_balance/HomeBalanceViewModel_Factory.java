/*
 * Builds HomeBalanceViewModel instances for Dagger from two providers, one for MainRepository and
 * one for AnalyticsManager.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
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
public final class HomeBalanceViewModel_Factory implements Factory<HomeBalanceViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HomeBalanceViewModel_Factory(Provider<MainRepository> mainRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public HomeBalanceViewModel get() {
    // Each get() asks both providers again and constructs a new view model, so no instance is
    // cached here; whether the providers hand back shared objects depends on their own bindings.
    return newInstance(mainRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  // create only wraps the providers, and no dependency is resolved until get() runs.
  public static HomeBalanceViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HomeBalanceViewModel_Factory(mainRepositoryProvider, analyticsManagerProvider);
  }

  // Builds the view model directly from dependencies that are already resolved; get() goes through
  // this method, so both paths build it the same way.
  public static HomeBalanceViewModel newInstance(MainRepository mainRepository, AnalyticsManager analyticsManager) {
    return new HomeBalanceViewModel(mainRepository, analyticsManager);
  }
}
