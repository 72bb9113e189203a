/*
 * Dagger factory for ReviewViewModel. create wraps the account repository provider, and get
 * resolves it and passes it to newInstance, which calls the one-argument constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating;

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
public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ReviewViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ReviewViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static ReviewViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new ReviewViewModel_Factory(accountRepositoryProvider);
  }

  public static ReviewViewModel newInstance(AccountRepository accountRepository) {
    return new ReviewViewModel(accountRepository);
  }
}
