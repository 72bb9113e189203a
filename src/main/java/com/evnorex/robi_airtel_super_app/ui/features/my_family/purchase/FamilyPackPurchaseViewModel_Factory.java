/*
 * A Dagger factory that builds a FamilyPackPurchaseViewModel from six providers: three
 * repositories, two pack-purchase use cases and ClearPointConversionCache. get() resolves all six
 * and passes them to newInstance, which calls the view model constructor in the same order.
 * create() only wraps the providers in a new factory. Whether a dependency is shared or new is
 * decided by its provider, but every get() produces a new view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.ClearPointConversionCache;
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase;
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPaymentOptionsUseCase;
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
public final class FamilyPackPurchaseViewModel_Factory implements Factory<FamilyPackPurchaseViewModel> {
  // All six providers are held unresolved, so no dependency is created until get() runs.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  // Called familyRepository in the constructor, unlike myFamilyRepository in the other factories,
  // though the type is the same MyFamilyRepository.
  private final Provider<MyFamilyRepository> familyRepositoryProvider;

  private final Provider<GetPaymentOptionsUseCase> getPaymentOptionsUseCaseProvider;

  private final Provider<GetPackInvoiceUseCase> getPackInvoiceUseCaseProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  // A domain pack_purchase type, like the two use cases, rather than a data repository.
  private final Provider<ClearPointConversionCache> clearPointConversionCacheProvider;

  public FamilyPackPurchaseViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<MyFamilyRepository> familyRepositoryProvider, Provider<GetPaymentOptionsUseCase> getPaymentOptionsUseCaseProvider, Provider<GetPackInvoiceUseCase> getPackInvoiceUseCaseProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ClearPointConversionCache> clearPointConversionCacheProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
    this.getPaymentOptionsUseCaseProvider = getPaymentOptionsUseCaseProvider;
    this.getPackInvoiceUseCaseProvider = getPackInvoiceUseCaseProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.clearPointConversionCacheProvider = clearPointConversionCacheProvider;
  }

  @Override
  public FamilyPackPurchaseViewModel get() {
    // Providers are asked left to right: profile, family, payment options, invoice, package, then
    // cache. If one throws, the ones after it are never asked and no view model is built.
    return newInstance(profileRepositoryProvider.get(), familyRepositoryProvider.get(), getPaymentOptionsUseCaseProvider.get(), getPackInvoiceUseCaseProvider.get(), packageRepositoryProvider.get(), clearPointConversionCacheProvider.get());
  }

  // Does the same as the constructor, as a static entry point that needs no existing factory.
  public static FamilyPackPurchaseViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<MyFamilyRepository> familyRepositoryProvider, Provider<GetPaymentOptionsUseCase> getPaymentOptionsUseCaseProvider, Provider<GetPackInvoiceUseCase> getPackInvoiceUseCaseProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ClearPointConversionCache> clearPointConversionCacheProvider) {
    return new FamilyPackPurchaseViewModel_Factory(profileRepositoryProvider, familyRepositoryProvider, getPaymentOptionsUseCaseProvider, getPackInvoiceUseCaseProvider, packageRepositoryProvider, clearPointConversionCacheProvider);
  }

  // Parameter order must match the view model constructor. Profile, family and package are all
  // repositories, and the two use cases sit next to each other, so a misordering is easy to miss
  // when adding dependencies.
  public static FamilyPackPurchaseViewModel newInstance(ProfileRepository profileRepository, MyFamilyRepository familyRepository, GetPaymentOptionsUseCase getPaymentOptionsUseCase, GetPackInvoiceUseCase getPackInvoiceUseCase, PackageRepository packageRepository, ClearPointConversionCache clearPointConversionCache) {
    return new FamilyPackPurchaseViewModel(profileRepository, familyRepository, getPaymentOptionsUseCase, getPackInvoiceUseCase, packageRepository, clearPointConversionCache);
  }
}
