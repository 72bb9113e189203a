/*
 * Dagger factory that builds a RoamingPackGiftViewModel. get takes one value from the account
 * repository provider and one from the roaming repository provider, in that order, and passes them
 * to newInstance, which calls the constructor. create wraps two providers in a new factory.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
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
public final class RoamingPackGiftViewModel_Factory implements Factory<RoamingPackGiftViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  public RoamingPackGiftViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  @Override
  public RoamingPackGiftViewModel get() {
    // The providers are asked on every get, so each call builds a new view model; an exception
    // from either provider aborts construction.
    return newInstance(accountRepositoryProvider.get(), roamingRepositoryProvider.get());
  }

  public static RoamingPackGiftViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    return new RoamingPackGiftViewModel_Factory(accountRepositoryProvider, roamingRepositoryProvider);
  }

  // Argument order is account repository first, then roaming repository, and it must match the
  // view model's constructor.
  public static RoamingPackGiftViewModel newInstance(AccountRepository accountRepository, RoamingRepository roamingRepository) {
    return new RoamingPackGiftViewModel(accountRepository, roamingRepository);
  }
}
