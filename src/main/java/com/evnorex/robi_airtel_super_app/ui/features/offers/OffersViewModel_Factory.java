/*
 * Builds OffersViewModel instances from four dependency providers. create() and the constructor
 * only store the providers and resolve nothing. get() resolves all four and hands them to
 * newInstance, which calls the view model constructor directly. Arguments must stay in the
 * constructor's order: preference storage, package repository, profile repository, roaming
 * repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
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
public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  // The providers are kept unresolved, so each get() asks them again. Whether that yields a shared
  // or a fresh dependency is up to each provider.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  public OffersViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  @Override
  public OffersViewModel get() {
    // The providers are resolved left to right on every call, and a new OffersViewModel is
    // constructed each time. Two get() calls therefore return two distinct view models, even when
    // their dependencies are shared.
    return newInstance(preferenceStorageProvider.get(), packageRepositoryProvider.get(), profileRepositoryProvider.get(), roamingRepositoryProvider.get());
  }

  // A static entry point that only wraps the providers; no dependency is created until get() runs.
  public static OffersViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    return new OffersViewModel_Factory(preferenceStorageProvider, packageRepositoryProvider, profileRepositoryProvider, roamingRepositoryProvider);
  }

  // Lets a caller that already holds all four dependencies build the view model without any
  // providers.
  public static OffersViewModel newInstance(PreferenceStorage preferenceStorage, PackageRepository packageRepository, ProfileRepository profileRepository, RoamingRepository roamingRepository) {
    return new OffersViewModel(preferenceStorage, packageRepository, profileRepository, roamingRepository);
  }
}
