/*
 * Creates MigrationRechargeViewModel instances for dependency injection from a single billing
 * repository provider. create builds the factory, and get resolves the provider and hands the
 * repository to newInstance, which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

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
public final class MigrationRechargeViewModel_Factory implements Factory<MigrationRechargeViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public MigrationRechargeViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public MigrationRechargeViewModel get() {
    // The provider is resolved on every call, and newInstance always constructs, so each get
    // returns a new view model.
    return newInstance(billingRepositoryProvider.get());
  }

  public static MigrationRechargeViewModel_Factory create(Provider<BillingRepository> billingRepositoryProvider) {
    return new MigrationRechargeViewModel_Factory(billingRepositoryProvider);
  }

  // Static, so the view model can be built directly from a BillingRepository already at hand.
  public static MigrationRechargeViewModel newInstance(BillingRepository billingRepository) {
    return new MigrationRechargeViewModel(billingRepository);
  }
}
