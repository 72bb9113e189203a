/*
 * Builds the new-SIM-offer alert dismissal use case from a profile repository and preference
 * storage. The constructor only keeps the two providers. get() pulls one value from each, profile
 * first, and passes them to newInstance, which calls the use case constructor. create is the
 * static wiring entry for the graph, and newInstance builds the use case from ready objects
 * without any providers.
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
public final class DismissNewSimOfferAlertForAirtelUseCase_Factory implements Factory<DismissNewSimOfferAlertForAirtelUseCase> {
  // Each get() asks these providers again, so whether two use cases share a repository or a
  // storage object depends on how the providers themselves are bound.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public DismissNewSimOfferAlertForAirtelUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public DismissNewSimOfferAlertForAirtelUseCase get() {
    return newInstance(profileRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static DismissNewSimOfferAlertForAirtelUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new DismissNewSimOfferAlertForAirtelUseCase_Factory(profileRepositoryProvider, preferenceStorageProvider);
  }

  public static DismissNewSimOfferAlertForAirtelUseCase newInstance(ProfileRepository profileRepository, PreferenceStorage preferenceStorage) {
    return new DismissNewSimOfferAlertForAirtelUseCase(profileRepository, preferenceStorage);
  }
}
