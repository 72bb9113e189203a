/*
 * Creates MigrationSuccessViewModel instances for dependency injection from a package repository
 * provider and a profile repository provider. create wraps both providers in a factory. get
 * resolves them on every call and passes the results to newInstance, so each get yields a new view
 * model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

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
public final class MigrationSuccessViewModel_Factory implements Factory<MigrationSuccessViewModel> {
  // The providers are kept unresolved until get is called.
  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public MigrationSuccessViewModel_Factory(Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public MigrationSuccessViewModel get() {
    // Both providers are resolved on each call, package first and then profile, matching the
    // constructor parameters. Whether a repository is shared between calls depends on each
    // provider's scope.
    return newInstance(packageRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static MigrationSuccessViewModel_Factory create(Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new MigrationSuccessViewModel_Factory(packageRepositoryProvider, profileRepositoryProvider);
  }

  // Static, so callers that already hold both repositories can construct the view model without
  // providers.
  public static MigrationSuccessViewModel newInstance(PackageRepository packageRepository, ProfileRepository profileRepository) {
    return new MigrationSuccessViewModel(packageRepository, profileRepository);
  }
}
