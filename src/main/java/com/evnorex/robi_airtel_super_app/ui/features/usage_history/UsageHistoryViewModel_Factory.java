/*
 * Builds UsageHistoryViewModel for Dagger from three providers, one each for the usage history,
 * contact and profile repositories. The static create wraps the providers in a factory, and get
 * resolves each provider and passes the results to newInstance. newInstance calls the constructor
 * directly, so code that already holds the repositories can skip the providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history;

import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.UsageHistoryRepositoryImpl;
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
public final class UsageHistoryViewModel_Factory implements Factory<UsageHistoryViewModel> {
  // Providers are held instead of instances, so each repository is resolved only when get is
  // called, not when the factory is built.
  private final Provider<UsageHistoryRepositoryImpl> usageHistoryRepositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UsageHistoryViewModel_Factory(Provider<UsageHistoryRepositoryImpl> usageHistoryRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.usageHistoryRepositoryProvider = usageHistoryRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UsageHistoryViewModel get() {
    // The providers are resolved in constructor order on every call, so each call builds a new
    // view model. Whether the repositories themselves are shared depends on the providers' own
    // bindings.
    return newInstance(usageHistoryRepositoryProvider.get(), contactRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static UsageHistoryViewModel_Factory create(Provider<UsageHistoryRepositoryImpl> usageHistoryRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new UsageHistoryViewModel_Factory(usageHistoryRepositoryProvider, contactRepositoryProvider, profileRepositoryProvider);
  }

  public static UsageHistoryViewModel newInstance(UsageHistoryRepositoryImpl usageHistoryRepository, ContactRepositoryImpl contactRepository, ProfileRepository profileRepository) {
    return new UsageHistoryViewModel(usageHistoryRepository, contactRepository, profileRepository);
  }
}
