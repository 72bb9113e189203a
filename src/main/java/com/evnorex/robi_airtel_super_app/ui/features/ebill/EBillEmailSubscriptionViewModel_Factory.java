/*
 * Builds an EBillEmailSubscriptionViewModel from an EBillRepository that the factory obtains
 * through a stored Provider. Each get() asks the provider for a repository and hands it to
 * newInstance, so every call yields a new view model. The static create() and newInstance() let
 * callers build a factory or a view model without going through the instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import com.evnorex.robi_airtel_super_app.data.repository.EBillRepository;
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
public final class EBillEmailSubscriptionViewModel_Factory implements Factory<EBillEmailSubscriptionViewModel> {
  private final Provider<EBillRepository> eBillRepositoryProvider;

  public EBillEmailSubscriptionViewModel_Factory(Provider<EBillRepository> eBillRepositoryProvider) {
    this.eBillRepositoryProvider = eBillRepositoryProvider;
  }

  @Override
  public EBillEmailSubscriptionViewModel get() {
    // Nothing is cached, so two calls construct two distinct view models.
    return newInstance(eBillRepositoryProvider.get());
  }

  public static EBillEmailSubscriptionViewModel_Factory create(Provider<EBillRepository> eBillRepositoryProvider) {
    return new EBillEmailSubscriptionViewModel_Factory(eBillRepositoryProvider);
  }

  public static EBillEmailSubscriptionViewModel newInstance(EBillRepository eBillRepository) {
    return new EBillEmailSubscriptionViewModel(eBillRepository);
  }
}
