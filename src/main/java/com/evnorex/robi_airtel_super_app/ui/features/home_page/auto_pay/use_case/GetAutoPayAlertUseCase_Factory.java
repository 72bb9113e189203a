/*
 * Dagger factory producing GetAutoPayAlertUseCase from three providers: an auto-pay repository, a
 * profile repository and preference storage. get resolves them in that order and passes the
 * results to newInstance, which calls the constructor directly. create wraps the providers in a
 * new factory without resolving anything.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository;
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
public final class GetAutoPayAlertUseCase_Factory implements Factory<GetAutoPayAlertUseCase> {
  private final Provider<AutoPayRepository> autoPayRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public GetAutoPayAlertUseCase_Factory(Provider<AutoPayRepository> autoPayRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.autoPayRepositoryProvider = autoPayRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public GetAutoPayAlertUseCase get() {
    // Every call resolves all three providers again and builds a new use case. If a provider
    // throws, no use case is created.
    return newInstance(autoPayRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  // Same parameter order as the constructor; no instance is cached.
  public static GetAutoPayAlertUseCase_Factory create(Provider<AutoPayRepository> autoPayRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new GetAutoPayAlertUseCase_Factory(autoPayRepositoryProvider, profileRepositoryProvider, preferenceStorageProvider);
  }

  public static GetAutoPayAlertUseCase newInstance(AutoPayRepository autoPayRepository, ProfileRepository profileRepository, PreferenceStorage preferenceStorage) {
    // Direct construction from ready dependencies, with the auto-pay repository first and
    // preference storage last.
    return new GetAutoPayAlertUseCase(autoPayRepository, profileRepository, preferenceStorage);
  }
}
