/*
 * Creates OtpViewModel instances for dependency injection from an account repository provider and
 * a profile repository provider. create wraps the two providers in a factory. get resolves both on
 * each call and passes them to newInstance, which always constructs a new view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository;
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
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  // The providers are stored unresolved until get is called.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public OtpViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public OtpViewModel get() {
    // Resolves the account provider and then the profile provider, matching the constructor
    // parameter order. Whether the repositories are shared between calls depends on each
    // provider's scope.
    return newInstance(accountRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new OtpViewModel_Factory(accountRepositoryProvider, profileRepositoryProvider);
  }

  // Static, so the view model can be built directly from repositories already at hand.
  public static OtpViewModel newInstance(AccountRepository accountRepository, ProfileRepository profileRepository) {
    return new OtpViewModel(accountRepository, profileRepository);
  }
}
