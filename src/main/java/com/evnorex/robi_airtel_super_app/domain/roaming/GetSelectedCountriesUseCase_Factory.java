/*
 * Builds GetSelectedCountriesUseCase from preference storage and a roaming repository, reading
 * both from their providers each time get() runs. The constructor and create() only keep the
 * providers, so building this factory resolves nothing. Each get() yields a separate use case
 * object.
 */
package com.evnorex.robi_airtel_super_app.domain.roaming;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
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
public final class GetSelectedCountriesUseCase_Factory implements Factory<GetSelectedCountriesUseCase> {
  // Read on every get(); the storage handed to the use case is whatever this provider returns on
  // that call.
  private final Provider<PreferenceStorage> preferencesStorageProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  public GetSelectedCountriesUseCase_Factory(Provider<PreferenceStorage> preferencesStorageProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  @Override
  public GetSelectedCountriesUseCase get() {
    // Storage is requested before the roaming repository, matching the order of newInstance's
    // parameters and of the use case constructor.
    return newInstance(preferencesStorageProvider.get(), roamingRepositoryProvider.get());
  }

  public static GetSelectedCountriesUseCase_Factory create(Provider<PreferenceStorage> preferencesStorageProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    return new GetSelectedCountriesUseCase_Factory(preferencesStorageProvider, roamingRepositoryProvider);
  }

  // Static path for callers that already hold both objects; arguments, including nulls, are passed
  // through unchecked.
  public static GetSelectedCountriesUseCase newInstance(PreferenceStorage preferencesStorage, RoamingRepository roamingRepository) {
    return new GetSelectedCountriesUseCase(preferencesStorage, roamingRepository);
  }
}
