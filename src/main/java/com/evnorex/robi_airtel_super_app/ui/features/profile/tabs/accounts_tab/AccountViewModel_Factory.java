/*
 * Builds AccountViewModel instances for Hilt injection, using one Provider per constructor
 * dependency: account, contact and profile repositories, preference storage and a Context. get()
 * asks each provider for a value in constructor order and passes the five values to newInstance,
 * which calls the AccountViewModel constructor directly. create() is the static entry point that
 * wraps the providers. The class metadata marks the Context dependency with the ApplicationContext
 * qualifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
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
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // The class's QualifierMetadata gives this Context the ApplicationContext qualifier, so it is
  // the application-wide Context and not one tied to a screen.
  private final Provider<Context> contextProvider;

  public AccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountViewModel get() {
    // Each provider is asked again on every call, so sharing between view models depends on how
    // each provider is scoped. The argument order must match newInstance; swapping two arguments
    // of compatible types would wire the wrong dependency.
    return newInstance(accountRepositoryProvider.get(), contactRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceStorageProvider.get(), contextProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    return new AccountViewModel_Factory(accountRepositoryProvider, contactRepositoryProvider, profileRepositoryProvider, preferenceStorageProvider, contextProvider);
  }

  // This path builds the view model directly without any provider, for callers that already hold
  // all five dependencies.
  public static AccountViewModel newInstance(AccountRepository accountRepository, ContactRepositoryImpl contactRepository, ProfileRepository profileRepository, PreferenceStorage preferenceStorage, Context context) {
    return new AccountViewModel(accountRepository, contactRepository, profileRepository, preferenceStorage, context);
  }
}
