/*
 * Builds RoamingOfferViewModel objects for Dagger. It holds one Provider for each constructor
 * dependency. On each get() it pulls a value from all four Providers and passes them to the view
 * model constructor. create wraps a set of Providers into a factory. newInstance is the one place
 * that calls the constructor, so get() and any direct caller share the same argument order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer;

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
public final class RoamingOfferViewModel_Factory implements Factory<RoamingOfferViewModel> {
  // Supplies the first constructor argument. All four providers are stored in the constructor's
  // parameter order and are never reassigned after construction.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  // Each parameter lands in the field of the same name. The factory only keeps the Providers, so
  // nothing is resolved until get() runs.
  public RoamingOfferViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  // Every call asks each provider again and builds a new view model. Whether two view models share
  // a dependency depends on how those providers behave; this factory caches nothing.
  @Override
  public RoamingOfferViewModel get() {
    return newInstance(preferenceStorageProvider.get(), packageRepositoryProvider.get(), profileRepositoryProvider.get(), roamingRepositoryProvider.get());
  }

  // Only forwards to the constructor, so the providers must be passed in the order preference
  // storage, package, profile, roaming.
  public static RoamingOfferViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    return new RoamingOfferViewModel_Factory(preferenceStorageProvider, packageRepositoryProvider, profileRepositoryProvider, roamingRepositoryProvider);
  }

  // The order must match RoamingOfferViewModel's constructor: preference storage, package
  // repository, profile repository, then roaming repository.
  public static RoamingOfferViewModel newInstance(PreferenceStorage preferenceStorage, PackageRepository packageRepository, ProfileRepository profileRepository, RoamingRepository roamingRepository) {
    return new RoamingOfferViewModel(preferenceStorage, packageRepository, profileRepository, roamingRepository);
  }
}
