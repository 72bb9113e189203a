/*
 * Dagger factory that assembles a DynamicLinkReferralViewModel from two dependencies, a
 * PreferenceStorage and an AccountRepository, each supplied by its own provider. create records
 * both providers. get asks each provider for a value and passes the two to newInstance, which
 * calls the constructor with the storage first and the repository second.
 */
package com.evnorex.robi_airtel_super_app.ui.viewmodels;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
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
public final class DynamicLinkReferralViewModel_Factory implements Factory<DynamicLinkReferralViewModel> {
  // Supplies the first constructor argument.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // Supplies the second constructor argument.
  private final Provider<AccountRepository> accountRepositoryProvider;

  // Providers are stored as given, and no dependency is resolved until get runs.
  public DynamicLinkReferralViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AccountRepository> accountRepositoryProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public DynamicLinkReferralViewModel get() {
    // Both providers are queried on every call, storage then repository, so each view model
    // receives whatever instances the providers return at that moment.
    return newInstance(preferenceStorageProvider.get(), accountRepositoryProvider.get());
  }

  public static DynamicLinkReferralViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new DynamicLinkReferralViewModel_Factory(preferenceStorageProvider, accountRepositoryProvider);
  }

  public static DynamicLinkReferralViewModel newInstance(PreferenceStorage preferenceStorage, AccountRepository accountRepository) {
    return new DynamicLinkReferralViewModel(preferenceStorage, accountRepository);
  }
}
