/*
 * Dagger factory that builds HomeAppGuiderViewModel from three providers: a dashboard repository,
 * preference storage and a main repository. get pulls a value from each provider in that order and
 * hands them to newInstance, which calls the constructor directly. create just wraps the three
 * providers in a new factory.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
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
public final class HomeAppGuiderViewModel_Factory implements Factory<HomeAppGuiderViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public HomeAppGuiderViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public HomeAppGuiderViewModel get() {
    // Each call asks every provider again. Whether the view models share dependency instances
    // therefore depends on the providers' own scoping, not on this factory.
    return newInstance(dashboardRepositoryProvider.get(), preferenceStorageProvider.get(), mainRepositoryProvider.get());
  }

  // Returns a new factory on every call; no instance is cached here.
  public static HomeAppGuiderViewModel_Factory create(Provider<DashboardRepository> dashboardRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new HomeAppGuiderViewModel_Factory(dashboardRepositoryProvider, preferenceStorageProvider, mainRepositoryProvider);
  }

  // Skips the providers entirely, for when the three dependencies are already in hand. Its
  // argument order matches the constructor's.
  public static HomeAppGuiderViewModel newInstance(DashboardRepository dashboardRepository, PreferenceStorage preferenceStorage, MainRepository mainRepository) {
    return new HomeAppGuiderViewModel(dashboardRepository, preferenceStorage, mainRepository);
  }
}
