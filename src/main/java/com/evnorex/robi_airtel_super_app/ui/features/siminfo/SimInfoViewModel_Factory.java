/*
 * Builds SimInfoViewModel objects for Dagger from five providers: three repositories, preference
 * storage and an Android Context. create wraps the providers in a factory. get asks each provider
 * for a value in the constructor's argument order and hands the values to newInstance, which calls
 * the constructor directly. Each get call yields a new view model, while whether the dependencies
 * inside it are shared depends on how the providers are scoped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.SimInfoRepository;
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
public final class SimInfoViewModel_Factory implements Factory<SimInfoViewModel> {
  // Each provider field is final, set once in the constructor, and read only in get.
  private final Provider<SimInfoRepository> simInfoRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<Context> contextProvider;

  public SimInfoViewModel_Factory(Provider<SimInfoRepository> simInfoRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    this.simInfoRepositoryProvider = simInfoRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimInfoViewModel get() {
    // The providers are asked in a fixed order: SIM info, profile, package, preferences, then
    // context. Any side effects of their get calls therefore happen in that order, once per view
    // model built.
    return newInstance(simInfoRepositoryProvider.get(), profileRepositoryProvider.get(), packageRepositoryProvider.get(), preferenceStorageProvider.get(), contextProvider.get());
  }

  // This is the same as calling the constructor and adds no caching, so two create calls give two
  // separate factories.
  public static SimInfoViewModel_Factory create(Provider<SimInfoRepository> simInfoRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<Context> contextProvider) {
    return new SimInfoViewModel_Factory(simInfoRepositoryProvider, profileRepositoryProvider, packageRepositoryProvider, preferenceStorageProvider, contextProvider);
  }

  // Lets callers that already hold the dependencies build the view model without going through any
  // provider.
  public static SimInfoViewModel newInstance(SimInfoRepository simInfoRepository, ProfileRepository profileRepository, PackageRepository packageRepository, PreferenceStorage preferenceStorage, Context context) {
    return new SimInfoViewModel(simInfoRepository, profileRepository, packageRepository, preferenceStorage, context);
  }
}
