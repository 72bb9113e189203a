/*
 * Builds PurchaseDetailsViewModel instances for Dagger from four providers. get() pulls one value
 * from each provider and hands them to newInstance, which calls the view model constructor.
 * create() wraps the providers in a new factory. Every method keeps the provider order: profile
 * repository, easy plan repository, payment options use case, then invoice use case.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class PurchaseDetailsViewModel_Factory implements Factory<PurchaseDetailsViewModel> {
  // Stored as given and read only when get() runs; note that here the profile provider comes
  // before the easy plan provider.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<EasyPlanRepository> easyPlanRepositoryProvider;

  private final Provider<GetPaymentOptionsUseCase> paymentOptionsUseCaseProvider;

  private final Provider<GetPackInvoiceUseCase> packInvoiceUseCaseProvider;

  // Each argument goes into the field of the same type; the order must match create() and the
  // fields.
  public PurchaseDetailsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<EasyPlanRepository> easyPlanRepositoryProvider, Provider<GetPaymentOptionsUseCase> paymentOptionsUseCaseProvider, Provider<GetPackInvoiceUseCase> packInvoiceUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.easyPlanRepositoryProvider = easyPlanRepositoryProvider;
    this.paymentOptionsUseCaseProvider = paymentOptionsUseCaseProvider;
    this.packInvoiceUseCaseProvider = packInvoiceUseCaseProvider;
  }

  @Override
  public PurchaseDetailsViewModel get() {
    return newInstance(profileRepositoryProvider.get(), easyPlanRepositoryProvider.get(), paymentOptionsUseCaseProvider.get(), packInvoiceUseCaseProvider.get());
  }

  public static PurchaseDetailsViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<EasyPlanRepository> easyPlanRepositoryProvider, Provider<GetPaymentOptionsUseCase> paymentOptionsUseCaseProvider, Provider<GetPackInvoiceUseCase> packInvoiceUseCaseProvider) {
    return new PurchaseDetailsViewModel_Factory(profileRepositoryProvider, easyPlanRepositoryProvider, paymentOptionsUseCaseProvider, packInvoiceUseCaseProvider);
  }

  // Skips the providers, so callers can pass ready instances in the constructor's parameter order.
  public static PurchaseDetailsViewModel newInstance(ProfileRepository profileRepository, EasyPlanRepository easyPlanRepository, GetPaymentOptionsUseCase paymentOptionsUseCase, GetPackInvoiceUseCase packInvoiceUseCase) {
    return new PurchaseDetailsViewModel(profileRepository, easyPlanRepository, paymentOptionsUseCase, packInvoiceUseCase);
  }
}
