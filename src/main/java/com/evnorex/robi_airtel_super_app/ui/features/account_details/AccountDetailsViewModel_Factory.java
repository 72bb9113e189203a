/*
 * A Dagger-generated factory for AccountDetailsViewModel that keeps one Provider per repository
 * and builds a new view model on each get. create wraps three providers into a factory. get pulls
 * the profile, main and account repositories in that order and passes them to newInstance.
 * newInstance is the one place in this factory that calls the view model constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class AccountDetailsViewModel_Factory implements Factory<AccountDetailsViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountDetailsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<MainRepository> mainRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  // Each call asks every provider again, so whether repositories are shared between view models
  // depends on each provider, not on this factory.
  @Override
  public AccountDetailsViewModel get() {
    return newInstance(profileRepositoryProvider.get(), mainRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  // This does the same as the constructor, and no provider is checked here.
  public static AccountDetailsViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<MainRepository> mainRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountDetailsViewModel_Factory(profileRepositoryProvider, mainRepositoryProvider, accountRepositoryProvider);
  }

  // This needs no providers, so a view model can be built directly from repositories that are
  // already at hand, with the same argument order as get.
  public static AccountDetailsViewModel newInstance(ProfileRepository profileRepository, MainRepository mainRepository, AccountRepository accountRepository) {
    return new AccountDetailsViewModel(profileRepository, mainRepository, accountRepository);
  }
}
