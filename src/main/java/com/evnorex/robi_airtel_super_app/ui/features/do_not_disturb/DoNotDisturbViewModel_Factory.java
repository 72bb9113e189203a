/*
 * Builds DoNotDisturbViewModel instances for Dagger. create wraps a Provider of AccountRepository,
 * and each get asks that provider for a repository and passes it to newInstance, which constructs
 * the view model. newInstance can also be called directly with a repository when no provider is
 * involved.
 */
package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb;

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
public final class DoNotDisturbViewModel_Factory implements Factory<DoNotDisturbViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public DoNotDisturbViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public DoNotDisturbViewModel get() {
    // A new view model is constructed on every call; whether the repository instance is shared
    // depends on how its provider is bound.
    return newInstance(accountRepositoryProvider.get());
  }

  public static DoNotDisturbViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new DoNotDisturbViewModel_Factory(accountRepositoryProvider);
  }

  public static DoNotDisturbViewModel newInstance(AccountRepository accountRepository) {
    return new DoNotDisturbViewModel(accountRepository);
  }
}
