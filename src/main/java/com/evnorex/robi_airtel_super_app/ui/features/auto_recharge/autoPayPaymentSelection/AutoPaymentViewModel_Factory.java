/*
 * Builds AutoPaymentViewModel instances for dependency injection. get pulls a payment methods use
 * case and an auto pay repository from the two providers and passes them to the constructor
 * through newInstance. create is the static way to build the factory itself. Each get call asks
 * both providers again, so whether dependencies are shared depends on how those providers are
 * scoped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection;

import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository;
import com.evnorex.robi_airtel_super_app.domain.autopay.PayPaymentMethodsUseCase;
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
public final class AutoPaymentViewModel_Factory implements Factory<AutoPaymentViewModel> {
  private final Provider<PayPaymentMethodsUseCase> paymentMethodsUseCaseProvider;

  private final Provider<AutoPayRepository> autoPayRepositoryProvider;

  public AutoPaymentViewModel_Factory(Provider<PayPaymentMethodsUseCase> paymentMethodsUseCaseProvider, Provider<AutoPayRepository> autoPayRepositoryProvider) {
    this.paymentMethodsUseCaseProvider = paymentMethodsUseCaseProvider;
    this.autoPayRepositoryProvider = autoPayRepositoryProvider;
  }

  @Override
  public AutoPaymentViewModel get() {
    // The use case provider is read before the repository provider, matching the constructor's
    // argument order.
    return newInstance(paymentMethodsUseCaseProvider.get(), autoPayRepositoryProvider.get());
  }

  public static AutoPaymentViewModel_Factory create(Provider<PayPaymentMethodsUseCase> paymentMethodsUseCaseProvider, Provider<AutoPayRepository> autoPayRepositoryProvider) {
    return new AutoPaymentViewModel_Factory(paymentMethodsUseCaseProvider, autoPayRepositoryProvider);
  }

  // Lets callers that already hold both dependencies build the view model without going through
  // providers.
  public static AutoPaymentViewModel newInstance(PayPaymentMethodsUseCase paymentMethodsUseCase, AutoPayRepository autoPayRepository) {
    return new AutoPaymentViewModel(paymentMethodsUseCase, autoPayRepository);
  }
}
