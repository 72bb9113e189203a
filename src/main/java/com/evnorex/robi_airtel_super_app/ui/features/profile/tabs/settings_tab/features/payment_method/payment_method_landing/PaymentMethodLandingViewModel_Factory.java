/*
 * Dagger factory for PaymentMethodLandingViewModel. create() wraps a BillingRepository provider,
 * and each get() reads that provider and passes the result to newInstance, which calls the
 * constructor. No view model is cached here, so every get() returns a new instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing;

import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository;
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
public final class PaymentMethodLandingViewModel_Factory implements Factory<PaymentMethodLandingViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public PaymentMethodLandingViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PaymentMethodLandingViewModel get() {
    // The provider is read on every call, so whether the repository is shared between view models
    // depends on how BillingRepository is bound.
    return newInstance(billingRepositoryProvider.get());
  }

  public static PaymentMethodLandingViewModel_Factory create(Provider<BillingRepository> billingRepositoryProvider) {
    return new PaymentMethodLandingViewModel_Factory(billingRepositoryProvider);
  }

  // Static path that skips the provider, for callers that already hold a repository.
  public static PaymentMethodLandingViewModel newInstance(BillingRepository billingRepository) {
    return new PaymentMethodLandingViewModel(billingRepository);
  }
}
