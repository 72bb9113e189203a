/*
 * Builds PYMLViewModel instances for Dagger from three providers: a PackageRepository, a
 * PreferenceStorage and a ProfileRepository. The constructor only stores the providers. Each get()
 * asks every provider for a value and passes all three to newInstance, which calls the
 * PYMLViewModel constructor, so each get() yields a new view model. create() is the static way a
 * component builds this factory, and newInstance serves callers that already hold the three
 * dependencies.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like;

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
public final class PYMLViewModel_Factory implements Factory<PYMLViewModel> {
  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public PYMLViewModel_Factory(Provider<PackageRepository> packageRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PYMLViewModel get() {
    // Arguments are fetched left to right, package repository first. If any provider throws, no
    // view model is built and the providers after it are not asked.
    return newInstance(packageRepositoryProvider.get(), preferenceStorageProvider.get(), profileRepositoryProvider.get());
  }

  public static PYMLViewModel_Factory create(Provider<PackageRepository> packageRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new PYMLViewModel_Factory(packageRepositoryProvider, preferenceStorageProvider, profileRepositoryProvider);
  }

  public static PYMLViewModel newInstance(PackageRepository packageRepository, PreferenceStorage preferenceStorage, ProfileRepository profileRepository) {
    return new PYMLViewModel(packageRepository, preferenceStorage, profileRepository);
  }
}
