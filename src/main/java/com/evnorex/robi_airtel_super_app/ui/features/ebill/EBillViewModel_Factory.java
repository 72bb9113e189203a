/*
 * Constructs EBillViewModel from four dependencies: the e-bill, roaming bill and profile
 * repositories plus PreferenceStorage. Each dependency is reached through its own Provider, all
 * stored by the constructor. Every get() pulls one value from each provider and passes them to
 * newInstance, producing a fresh view model per call. The static create() mirrors the constructor,
 * and newInstance() serves callers that already hold the dependencies.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.EBillRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingBillRepository;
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
public final class EBillViewModel_Factory implements Factory<EBillViewModel> {
  // Each field is set once in the constructor and is queried anew on every get(); repeated calls
  // see new or shared objects depending on each provider's binding.
  private final Provider<EBillRepository> eBillRepositoryProvider;

  private final Provider<RoamingBillRepository> roamingBillRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public EBillViewModel_Factory(Provider<EBillRepository> eBillRepositoryProvider, Provider<RoamingBillRepository> roamingBillRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.eBillRepositoryProvider = eBillRepositoryProvider;
    this.roamingBillRepositoryProvider = roamingBillRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public EBillViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order. If
    // one throws, the later ones are not called and no view model is built.
    return newInstance(eBillRepositoryProvider.get(), roamingBillRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static EBillViewModel_Factory create(Provider<EBillRepository> eBillRepositoryProvider, Provider<RoamingBillRepository> roamingBillRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new EBillViewModel_Factory(eBillRepositoryProvider, roamingBillRepositoryProvider, profileRepositoryProvider, preferenceStorageProvider);
  }

  // The argument order must match the EBillViewModel constructor; swapping the repository
  // parameters would fail to compile only where their types differ.
  public static EBillViewModel newInstance(EBillRepository eBillRepository, RoamingBillRepository roamingBillRepository, ProfileRepository profileRepository, PreferenceStorage preferenceStorage) {
    return new EBillViewModel(eBillRepository, roamingBillRepository, profileRepository, preferenceStorage);
  }
}
