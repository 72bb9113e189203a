/*
 * Dagger factory that builds a PackDetailsViewModel from four providers. get asks each provider
 * for a value and passes the four results to newInstance, which calls the view model's
 * constructor. There are also two static helpers: create wraps four providers in a new factory,
 * and newInstance builds the view model directly from dependencies that are already resolved.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase;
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
public final class PackDetailsViewModel_Factory implements Factory<PackDetailsViewModel> {
  // Each provider is asked again on every get call, so every call builds a new view model; whether
  // its dependencies are shared depends on the providers' own scopes.
  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // Supplies the AccountRepository used as the third constructor argument.
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<GetPackInvoiceUseCase> packInvoiceUseCaseProvider;

  public PackDetailsViewModel_Factory(Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AccountRepository> repositoryProvider, Provider<GetPackInvoiceUseCase> packInvoiceUseCaseProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.packInvoiceUseCaseProvider = packInvoiceUseCaseProvider;
  }

  @Override
  public PackDetailsViewModel get() {
    // Arguments are evaluated left to right, so the package repository is resolved first; an
    // exception from any provider stops construction before the constructor runs.
    return newInstance(packageRepositoryProvider.get(), profileRepositoryProvider.get(), repositoryProvider.get(), packInvoiceUseCaseProvider.get());
  }

  public static PackDetailsViewModel_Factory create(Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AccountRepository> repositoryProvider, Provider<GetPackInvoiceUseCase> packInvoiceUseCaseProvider) {
    return new PackDetailsViewModel_Factory(packageRepositoryProvider, profileRepositoryProvider, repositoryProvider, packInvoiceUseCaseProvider);
  }

  // Argument order here is package, profile, account, invoice use case, and it must match the view
  // model's constructor.
  public static PackDetailsViewModel newInstance(PackageRepository packageRepository, ProfileRepository profileRepository, AccountRepository repository, GetPackInvoiceUseCase packInvoiceUseCase) {
    return new PackDetailsViewModel(packageRepository, profileRepository, repository, packInvoiceUseCase);
  }
}
