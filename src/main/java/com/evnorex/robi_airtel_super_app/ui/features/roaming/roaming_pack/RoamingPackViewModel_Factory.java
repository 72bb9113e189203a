/*
 * Builds RoamingPackViewModel instances for Dagger. Three providers are captured at creation, and
 * each get pulls one value from each and passes them to newInstance, which runs the constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
import com.evnorex.robi_airtel_super_app.domain.roaming.GetSelectedCountriesUseCase;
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
public final class RoamingPackViewModel_Factory implements Factory<RoamingPackViewModel> {
  // Supplies the use case for reading selected countries, the first constructor argument.
  private final Provider<GetSelectedCountriesUseCase> getSelectedCountriesUseCaseProvider;

  // Supplies the roaming repository, the second constructor argument.
  private final Provider<RoamingRepository> roamingRepositoryProvider;

  // Supplies preference storage, the third constructor argument.
  private final Provider<PreferenceStorage> preferencesStorageProvider;

  public RoamingPackViewModel_Factory(Provider<GetSelectedCountriesUseCase> getSelectedCountriesUseCaseProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<PreferenceStorage> preferencesStorageProvider) {
    this.getSelectedCountriesUseCaseProvider = getSelectedCountriesUseCaseProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public RoamingPackViewModel get() {
    // The providers are queried in constructor order: use case, repository, storage. Each call
    // yields a new view model, while the dependencies' lifetimes follow their own bindings.
    return newInstance(getSelectedCountriesUseCaseProvider.get(), roamingRepositoryProvider.get(), preferencesStorageProvider.get());
  }

  public static RoamingPackViewModel_Factory create(Provider<GetSelectedCountriesUseCase> getSelectedCountriesUseCaseProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<PreferenceStorage> preferencesStorageProvider) {
    return new RoamingPackViewModel_Factory(getSelectedCountriesUseCaseProvider, roamingRepositoryProvider, preferencesStorageProvider);
  }

  // Argument order must match the RoamingPackViewModel constructor.
  public static RoamingPackViewModel newInstance(GetSelectedCountriesUseCase getSelectedCountriesUseCase, RoamingRepository roamingRepository, PreferenceStorage preferencesStorage) {
    return new RoamingPackViewModel(getSelectedCountriesUseCase, roamingRepository, preferencesStorage);
  }
}
