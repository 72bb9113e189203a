/*
 * Dagger factory that builds a LoanViewModel from a profile repository and a billing repository.
 * get() asks each provider for an instance, profile first, and hands both to newInstance, which
 * calls the view model constructor directly. Every get() therefore yields a new view model. create
 * only wraps the two providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan;

import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty here: the binding has no scope, and neither dependency has a
 * qualifier.
 */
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
public final class LoanViewModel_Factory implements Factory<LoanViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public LoanViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public LoanViewModel get() {
    return newInstance(profileRepositoryProvider.get(), billingRepositoryProvider.get());
  }

  public static LoanViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<BillingRepository> billingRepositoryProvider) {
    return new LoanViewModel_Factory(profileRepositoryProvider, billingRepositoryProvider);
  }

  public static LoanViewModel newInstance(ProfileRepository profileRepository, BillingRepository billingRepository) {
    return new LoanViewModel(profileRepository, billingRepository);
  }
}
