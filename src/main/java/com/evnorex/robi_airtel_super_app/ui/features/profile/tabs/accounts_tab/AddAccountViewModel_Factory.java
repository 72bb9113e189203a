/*
 * Builds AddAccountViewModel instances for Hilt injection from a single AccountRepository
 * provider. get() asks the provider for a repository and passes it to newInstance, which calls the
 * constructor directly. create() wraps the provider. No dependency here carries a qualifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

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
public final class AddAccountViewModel_Factory implements Factory<AddAccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AddAccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AddAccountViewModel get() {
    // The provider is asked again on every call, so whether view models share a repository depends
    // on how it is scoped.
    return newInstance(accountRepositoryProvider.get());
  }

  public static AddAccountViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new AddAccountViewModel_Factory(accountRepositoryProvider);
  }

  public static AddAccountViewModel newInstance(AccountRepository accountRepository) {
    return new AddAccountViewModel(accountRepository);
  }
}
