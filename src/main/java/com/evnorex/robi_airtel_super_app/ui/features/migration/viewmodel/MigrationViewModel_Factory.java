/*
 * Creates MigrationViewModel instances for dependency injection. It takes an account, a package
 * and a profile repository from three providers and passes them to the constructor. create builds
 * the factory around the providers. get resolves all three each time it is called and delegates to
 * newInstance, so every get builds a new view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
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
public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  // The providers are held unresolved, and no repository is fetched until get runs.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public MigrationViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public MigrationViewModel get() {
    // Resolves the providers afresh on each call, in the constructor's parameter order. Whether
    // repositories are shared between calls depends on how each provider is scoped.
    return newInstance(accountRepositoryProvider.get(), packageRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static MigrationViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new MigrationViewModel_Factory(accountRepositoryProvider, packageRepositoryProvider, profileRepositoryProvider);
  }

  // Static, so the view model can be built directly from repositories the caller already holds.
  public static MigrationViewModel newInstance(AccountRepository accountRepository, PackageRepository packageRepository, ProfileRepository profileRepository) {
    return new MigrationViewModel(accountRepository, packageRepository, profileRepository);
  }
}
