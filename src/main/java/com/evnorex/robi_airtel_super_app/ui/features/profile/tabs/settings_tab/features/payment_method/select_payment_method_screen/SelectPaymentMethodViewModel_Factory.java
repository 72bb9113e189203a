/*
 * Dagger factory for SelectPaymentMethodViewModel. create() stores a BillingRepository provider,
 * and get() asks that provider for a repository and hands it to newInstance, which runs the
 * constructor. Nothing is cached, so every get() builds a separate view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen;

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
public final class SelectPaymentMethodViewModel_Factory implements Factory<SelectPaymentMethodViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public SelectPaymentMethodViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public SelectPaymentMethodViewModel get() {
    // The provider is consulted on each get(), so repository sharing follows the repository's own
    // binding, not this factory.
    return newInstance(billingRepositoryProvider.get());
  }

  public static SelectPaymentMethodViewModel_Factory create(Provider<BillingRepository> billingRepositoryProvider) {
    return new SelectPaymentMethodViewModel_Factory(billingRepositoryProvider);
  }

  // Static construction path that bypasses the provider, for callers that already have a
  // repository.
  public static SelectPaymentMethodViewModel newInstance(BillingRepository billingRepository) {
    return new SelectPaymentMethodViewModel(billingRepository);
  }
}
