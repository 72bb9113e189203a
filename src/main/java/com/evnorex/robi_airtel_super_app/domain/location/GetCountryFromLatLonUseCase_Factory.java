/*
 * Supplies GetCountryFromLatLonUseCase objects to Dagger. It pulls a LocationRepository from the
 * stored provider and passes it to the use case constructor. Each get() call builds a new use
 * case, and the factory keeps no instance of its own.
 */
package com.evnorex.robi_airtel_super_app.domain.location;

import com.evnorex.robi_airtel_super_app.data.repository.LocationRepository;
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
public final class GetCountryFromLatLonUseCase_Factory implements Factory<GetCountryFromLatLonUseCase> {
  // Held unresolved until get(), which asks it for a repository on every call, so whatever the
  // provider returns at that moment is used.
  private final Provider<LocationRepository> locationRepositoryProvider;

  public GetCountryFromLatLonUseCase_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetCountryFromLatLonUseCase get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static GetCountryFromLatLonUseCase_Factory create(Provider<LocationRepository> locationRepositoryProvider) {
    return new GetCountryFromLatLonUseCase_Factory(locationRepositoryProvider);
  }

  public static GetCountryFromLatLonUseCase newInstance(LocationRepository locationRepository) {
    return new GetCountryFromLatLonUseCase(locationRepository);
  }
}
