/*
 * Dagger factory producing DismissAutoPayAlertUseCase from a profile repository provider and a
 * preference storage provider. get resolves both providers, profile repository first, and passes
 * them to newInstance, which calls the constructor. create only pairs the two providers in a new
 * factory.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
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
public final class DismissAutoPayAlertUseCase_Factory implements Factory<DismissAutoPayAlertUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public DismissAutoPayAlertUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public DismissAutoPayAlertUseCase get() {
    // Builds a new use case on every call. Its dependencies are shared only as far as their
    // providers make them.
    return newInstance(profileRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  // Returns a new factory each time; unlike the key-set factories, there is no shared instance.
  public static DismissAutoPayAlertUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new DismissAutoPayAlertUseCase_Factory(profileRepositoryProvider, preferenceStorageProvider);
  }

  // Static path for building the use case without providers, with arguments in constructor order.
  public static DismissAutoPayAlertUseCase newInstance(ProfileRepository profileRepository, PreferenceStorage preferenceStorage) {
    return new DismissAutoPayAlertUseCase(profileRepository, preferenceStorage);
  }
}
