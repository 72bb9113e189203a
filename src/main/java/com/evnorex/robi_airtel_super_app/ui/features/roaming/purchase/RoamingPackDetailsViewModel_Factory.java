/*
 * Builds RoamingPackDetailsViewModel instances for Dagger from eight providers, three repositories
 * and five use cases. The constructor or create stores the providers. Each get call pulls one
 * value from every provider and hands them, in the view model's constructor order, to newInstance.
 * Nothing is cached here, so each get yields a new view model. Whether the dependencies inside it
 * are shared depends on how each provider is scoped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase;
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPaymentOptionsUseCase;
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetRoamingPackPaymentOptionsUseCase;
import com.evnorex.robi_airtel_super_app.domain.roaming.GetRoamingBalanceUseCase;
import com.evnorex.robi_airtel_super_app.domain.roaming.GetSupportedCountriesUseCase;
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
public final class RoamingPackDetailsViewModel_Factory implements Factory<RoamingPackDetailsViewModel> {
  // Providers are kept instead of resolved values, so dependencies are fetched only when get runs,
  // not when the factory is built.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<GetPaymentOptionsUseCase> getPaymentOptionsUseCaseProvider;

  private final Provider<GetRoamingPackPaymentOptionsUseCase> getRoamingPackPaymentOptionsUseCaseProvider;

  private final Provider<GetPackInvoiceUseCase> getPackInvoiceUseCaseProvider;

  private final Provider<GetSupportedCountriesUseCase> getSupportedCountriesUseCaseProvider;

  private final Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider;

  // Stores the eight providers as given, with no null check; a null provider fails only later,
  // when get calls it.
  public RoamingPackDetailsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<GetPaymentOptionsUseCase> getPaymentOptionsUseCaseProvider, Provider<GetRoamingPackPaymentOptionsUseCase> getRoamingPackPaymentOptionsUseCaseProvider, Provider<GetPackInvoiceUseCase> getPackInvoiceUseCaseProvider, Provider<GetSupportedCountriesUseCase> getSupportedCountriesUseCaseProvider, Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.getPaymentOptionsUseCaseProvider = getPaymentOptionsUseCaseProvider;
    this.getRoamingPackPaymentOptionsUseCaseProvider = getRoamingPackPaymentOptionsUseCaseProvider;
    this.getPackInvoiceUseCaseProvider = getPackInvoiceUseCaseProvider;
    this.getSupportedCountriesUseCaseProvider = getSupportedCountriesUseCaseProvider;
    this.getRoamingBalanceUseCaseProvider = getRoamingBalanceUseCaseProvider;
  }

  @Override
  public RoamingPackDetailsViewModel get() {
    // Calls get on all eight providers on every call. Two view models built one after the other
    // receive whatever each provider returns at that moment, either fresh or shared according to
    // its scope.
    return newInstance(profileRepositoryProvider.get(), roamingRepositoryProvider.get(), packageRepositoryProvider.get(), getPaymentOptionsUseCaseProvider.get(), getRoamingPackPaymentOptionsUseCaseProvider.get(), getPackInvoiceUseCaseProvider.get(), getSupportedCountriesUseCaseProvider.get(), getRoamingBalanceUseCaseProvider.get());
  }

  // Static entry point that wraps the providers in a new factory; it does exactly what the
  // constructor does and keeps no registry of factories.
  public static RoamingPackDetailsViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<GetPaymentOptionsUseCase> getPaymentOptionsUseCaseProvider, Provider<GetRoamingPackPaymentOptionsUseCase> getRoamingPackPaymentOptionsUseCaseProvider, Provider<GetPackInvoiceUseCase> getPackInvoiceUseCaseProvider, Provider<GetSupportedCountriesUseCase> getSupportedCountriesUseCaseProvider, Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider) {
    return new RoamingPackDetailsViewModel_Factory(profileRepositoryProvider, roamingRepositoryProvider, packageRepositoryProvider, getPaymentOptionsUseCaseProvider, getRoamingPackPaymentOptionsUseCaseProvider, getPackInvoiceUseCaseProvider, getSupportedCountriesUseCaseProvider, getRoamingBalanceUseCaseProvider);
  }

  // Builds the view model straight from dependencies that are already resolved, with no providers
  // involved. The argument order has to match the view model's constructor, and get relies on this
  // method for construction.
  public static RoamingPackDetailsViewModel newInstance(ProfileRepository profileRepository, RoamingRepository roamingRepository, PackageRepository packageRepository, GetPaymentOptionsUseCase getPaymentOptionsUseCase, GetRoamingPackPaymentOptionsUseCase getRoamingPackPaymentOptionsUseCase, GetPackInvoiceUseCase getPackInvoiceUseCase, GetSupportedCountriesUseCase getSupportedCountriesUseCase, GetRoamingBalanceUseCase getRoamingBalanceUseCase) {
    return new RoamingPackDetailsViewModel(profileRepository, roamingRepository, packageRepository, getPaymentOptionsUseCase, getRoamingPackPaymentOptionsUseCase, getPackInvoiceUseCase, getSupportedCountriesUseCase, getRoamingBalanceUseCase);
  }
}
