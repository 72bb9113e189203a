/*
 * Assembles GetPackInvoiceUseCase from two repositories, billing and loyalty, each drawn from its
 * own provider when get() runs. The constructor only stores the providers, so nothing is resolved
 * until the first get(). Each call then yields a separate use case object.
 */
package com.evnorex.robi_airtel_super_app.domain.pack_purchase;

import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository;
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository;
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
public final class GetPackInvoiceUseCase_Factory implements Factory<GetPackInvoiceUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  public GetPackInvoiceUseCase_Factory(Provider<BillingRepository> billingRepositoryProvider, Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public GetPackInvoiceUseCase get() {
    // Java evaluates arguments left to right, so the billing repository is requested before the
    // loyalty one; this order matches the parameters of newInstance and of the use case
    // constructor.
    return newInstance(billingRepositoryProvider.get(), loyaltyRepositoryProvider.get());
  }

  public static GetPackInvoiceUseCase_Factory create(Provider<BillingRepository> billingRepositoryProvider, Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new GetPackInvoiceUseCase_Factory(billingRepositoryProvider, loyaltyRepositoryProvider);
  }

  // Static path that takes ready repositories instead of providers, billing first and loyalty
  // second, as the use case constructor expects.
  public static GetPackInvoiceUseCase newInstance(BillingRepository billingRepository, LoyaltyRepository loyaltyRepository) {
    return new GetPackInvoiceUseCase(billingRepository, loyaltyRepository);
  }
}
