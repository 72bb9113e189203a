/*
 * Builds VasSubscriptionDetailsViewModel instances from five dependencies: the VAS and billing
 * repositories, plus use cases for payment options, package invoices and the OTP route payload.
 * The factory holds one Provider per dependency. get pulls a value from each Provider and hands
 * them to newInstance, which calls the view model constructor. create and newInstance are static
 * entry points, so a caller can build either the factory or a view model directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail;

import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository;
import com.evnorex.robi_airtel_super_app.data.repository.VasRepository;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GenerateRoutePayloadForVasOtpScreenUseCase;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GetVasPackageInvoiceUseCase;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GetVasPaymentOptionsUseCase;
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
public final class VasSubscriptionDetailsViewModel_Factory implements Factory<VasSubscriptionDetailsViewModel> {
  // Providers are kept instead of values, so each get asks for the dependencies afresh; whether
  // the same object comes back depends on the provider's scope.
  private final Provider<VasRepository> vasRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<GetVasPaymentOptionsUseCase> getVasPaymentOptionsUseCaseProvider;

  private final Provider<GetVasPackageInvoiceUseCase> getVasPackageInvoiceUseCaseProvider;

  private final Provider<GenerateRoutePayloadForVasOtpScreenUseCase> generateRoutePayloadForVasOtpScreenUseCaseProvider;

  // Each provider is stored as given and is not checked here, so a null provider only fails once
  // get is called.
  public VasSubscriptionDetailsViewModel_Factory(Provider<VasRepository> vasRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<GetVasPaymentOptionsUseCase> getVasPaymentOptionsUseCaseProvider, Provider<GetVasPackageInvoiceUseCase> getVasPackageInvoiceUseCaseProvider, Provider<GenerateRoutePayloadForVasOtpScreenUseCase> generateRoutePayloadForVasOtpScreenUseCaseProvider) {
    this.vasRepositoryProvider = vasRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.getVasPaymentOptionsUseCaseProvider = getVasPaymentOptionsUseCaseProvider;
    this.getVasPackageInvoiceUseCaseProvider = getVasPackageInvoiceUseCaseProvider;
    this.generateRoutePayloadForVasOtpScreenUseCaseProvider = generateRoutePayloadForVasOtpScreenUseCaseProvider;
  }

  @Override
  public VasSubscriptionDetailsViewModel get() {
    return newInstance(vasRepositoryProvider.get(), billingRepositoryProvider.get(), getVasPaymentOptionsUseCaseProvider.get(), getVasPackageInvoiceUseCaseProvider.get(), generateRoutePayloadForVasOtpScreenUseCaseProvider.get());
  }

  // Returns a new factory on every call; nothing is cached.
  public static VasSubscriptionDetailsViewModel_Factory create(Provider<VasRepository> vasRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider, Provider<GetVasPaymentOptionsUseCase> getVasPaymentOptionsUseCaseProvider, Provider<GetVasPackageInvoiceUseCase> getVasPackageInvoiceUseCaseProvider, Provider<GenerateRoutePayloadForVasOtpScreenUseCase> generateRoutePayloadForVasOtpScreenUseCaseProvider) {
    return new VasSubscriptionDetailsViewModel_Factory(vasRepositoryProvider, billingRepositoryProvider, getVasPaymentOptionsUseCaseProvider, getVasPackageInvoiceUseCaseProvider, generateRoutePayloadForVasOtpScreenUseCaseProvider);
  }

  // Constructs the view model directly without providers, for callers that already hold the
  // dependencies.
  public static VasSubscriptionDetailsViewModel newInstance(VasRepository vasRepository, BillingRepository billingRepository, GetVasPaymentOptionsUseCase getVasPaymentOptionsUseCase, GetVasPackageInvoiceUseCase getVasPackageInvoiceUseCase, GenerateRoutePayloadForVasOtpScreenUseCase generateRoutePayloadForVasOtpScreenUseCase) {
    return new VasSubscriptionDetailsViewModel(vasRepository, billingRepository, getVasPaymentOptionsUseCase, getVasPackageInvoiceUseCase, generateRoutePayloadForVasOtpScreenUseCase);
  }
}
