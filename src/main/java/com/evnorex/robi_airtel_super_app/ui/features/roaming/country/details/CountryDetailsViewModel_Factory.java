/*
 * Dagger factory for CountryDetailsViewModel. get takes a RoamingRepository from the stored
 * provider on each call and passes it to newInstance, so every get returns a new view model.
 * create and newInstance are static entry points for code that needs a factory or already holds a
 * repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details;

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
public final class CountryDetailsViewModel_Factory implements Factory<CountryDetailsViewModel> {
  private final Provider<RoamingRepository> repositoryProvider;

  public CountryDetailsViewModel_Factory(Provider<RoamingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryDetailsViewModel get() {
    // The provider is read here rather than in the constructor, so the repository is resolved only
    // when a view model is requested.
    return newInstance(repositoryProvider.get());
  }

  public static CountryDetailsViewModel_Factory create(Provider<RoamingRepository> repositoryProvider) {
    return new CountryDetailsViewModel_Factory(repositoryProvider);
  }

  public static CountryDetailsViewModel newInstance(RoamingRepository repository) {
    return new CountryDetailsViewModel(repository);
  }
}
