/*
 * Builds GetShouldShowNewSimOfferCardUseCase from a profile repository and preference storage. The
 * constructor stores the providers without resolving them. Each get() reads both providers and
 * passes the values to newInstance, which calls the use case constructor, so every get() returns a
 * new use case. create wires the factory from providers, and newInstance builds the use case from
 * ready objects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer;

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
public final class GetShouldShowNewSimOfferCardUseCase_Factory implements Factory<GetShouldShowNewSimOfferCardUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public GetShouldShowNewSimOfferCardUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public GetShouldShowNewSimOfferCardUseCase get() {
    // Providers are read in constructor order, profile then preferences, matching newInstance's
    // parameters, which in turn match the use case constructor.
    return newInstance(profileRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static GetShouldShowNewSimOfferCardUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new GetShouldShowNewSimOfferCardUseCase_Factory(profileRepositoryProvider, preferenceStorageProvider);
  }

  public static GetShouldShowNewSimOfferCardUseCase newInstance(ProfileRepository profileRepository, PreferenceStorage preferenceStorage) {
    return new GetShouldShowNewSimOfferCardUseCase(profileRepository, preferenceStorage);
  }
}
