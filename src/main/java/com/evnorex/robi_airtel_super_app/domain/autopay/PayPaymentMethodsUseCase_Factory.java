/*
 * Creates PayPaymentMethodsUseCase objects from a single BillingRepository provider. Unlike the
 * no-argument use case factory, create returns a new factory each time because it must hold the
 * caller's provider. Each get resolves the repository again and builds a new use case.
 */
package com.evnorex.robi_airtel_super_app.domain.autopay;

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
public final class PayPaymentMethodsUseCase_Factory implements Factory<PayPaymentMethodsUseCase> {
  // The only state this factory holds; it is set once in the constructor and read on every get.
  private final Provider<BillingRepository> billingRepositoryProvider;

  public PayPaymentMethodsUseCase_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PayPaymentMethodsUseCase get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static PayPaymentMethodsUseCase_Factory create(Provider<BillingRepository> billingRepositoryProvider) {
    return new PayPaymentMethodsUseCase_Factory(billingRepositoryProvider);
  }

  // Builds the use case directly from a BillingRepository the caller has already resolved,
  // skipping the provider.
  public static PayPaymentMethodsUseCase newInstance(BillingRepository billingRepository) {
    return new PayPaymentMethodsUseCase(billingRepository);
  }
}
