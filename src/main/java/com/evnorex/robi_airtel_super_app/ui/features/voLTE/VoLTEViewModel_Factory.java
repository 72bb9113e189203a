/*
 * Builds VoLTEViewModel instances from a VoLTERepository provider and a PreferenceStorage
 * provider. The constructor and create() only keep the providers. get() resolves them and forwards
 * the results to newInstance, which is where the view model constructor is called.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.VoLTERepository;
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
public final class VoLTEViewModel_Factory implements Factory<VoLTEViewModel> {
  private final Provider<VoLTERepository> voLTERepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public VoLTEViewModel_Factory(Provider<VoLTERepository> voLTERepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.voLTERepositoryProvider = voLTERepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public VoLTEViewModel get() {
    // Both providers are consulted on each call, the repository first, and a distinct view model
    // is returned every time.
    return newInstance(voLTERepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static VoLTEViewModel_Factory create(Provider<VoLTERepository> voLTERepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new VoLTEViewModel_Factory(voLTERepositoryProvider, preferenceStorageProvider);
  }

  // Can be used directly when both dependencies are already at hand, without going through
  // providers.
  public static VoLTEViewModel newInstance(VoLTERepository voLTERepository, PreferenceStorage preferenceStorage) {
    return new VoLTEViewModel(voLTERepository, preferenceStorage);
  }
}
