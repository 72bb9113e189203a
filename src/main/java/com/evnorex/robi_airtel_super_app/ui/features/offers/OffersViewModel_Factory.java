package com.evnorex.robi_airtel_super_app.ui.features.offers;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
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
public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public OffersViewModel_Factory(Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public OffersViewModel get() {
    return newInstance(packageRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static OffersViewModel_Factory create(Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new OffersViewModel_Factory(packageRepositoryProvider, profileRepositoryProvider, preferenceStorageProvider);
  }

  public static OffersViewModel newInstance(PackageRepository packageRepository, ProfileRepository profileRepository, PreferenceStorage preferenceStorage) {
    return new OffersViewModel(packageRepository, profileRepository, preferenceStorage);
  }
}
