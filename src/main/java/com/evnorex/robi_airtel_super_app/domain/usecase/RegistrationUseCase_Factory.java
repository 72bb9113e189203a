/*
 * Assembles RegistrationUseCase from a ProfileApiService, preference storage, a profile repository
 * and an authentication repository, obtaining each from its provider when get() runs. The use case
 * thus receives both the profile API service and the profile repository. No scope is recorded, and
 * only providers are stored here, so every get() returns a new use case.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository;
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
public final class RegistrationUseCase_Factory implements Factory<RegistrationUseCase> {
  // Supplies the API service object itself rather than a repository, and the use case receives it
  // as its first argument.
  private final Provider<ProfileApiService> profileApiServiceProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public RegistrationUseCase_Factory(Provider<ProfileApiService> profileApiServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.profileApiServiceProvider = profileApiServiceProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // The four providers are asked left to right, API service first and authentication repository
    // last; an exception from any one leaves the later ones unasked, and no use case is created.
    return newInstance(profileApiServiceProvider.get(), preferenceStorageProvider.get(), profileRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static RegistrationUseCase_Factory create(Provider<ProfileApiService> profileApiServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new RegistrationUseCase_Factory(profileApiServiceProvider, preferenceStorageProvider, profileRepositoryProvider, authRepositoryProvider);
  }

  // Parameter order mirrors the use case constructor; adding a dependency means changing the
  // fields, the constructor, create(), get() and this method together.
  public static RegistrationUseCase newInstance(ProfileApiService profileApiService, PreferenceStorage preferenceStorage, ProfileRepository profileRepository, AuthRepository authRepository) {
    return new RegistrationUseCase(profileApiService, preferenceStorage, profileRepository, authRepository);
  }
}
