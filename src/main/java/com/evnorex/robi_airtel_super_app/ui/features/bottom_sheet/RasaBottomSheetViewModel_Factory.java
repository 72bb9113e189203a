/*
 * Builds RasaBottomSheetViewModel instances for Hilt from six providers: four repositories,
 * preference storage and an application Context. Each get call asks every provider for a value and
 * passes the results to newInstance, so every call constructs a new view model while the factory
 * keeps the same providers. create and newInstance are static entry points that build the factory
 * or the view model directly, without going through get.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.CustomerSpecificRepository;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The listed qualifier marks the Context dependency as the application context.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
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
public final class RasaBottomSheetViewModel_Factory implements Factory<RasaBottomSheetViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // Must supply the application-level Context, matching the qualifier listed on the class.
  private final Provider<Context> contextProvider;

  public RasaBottomSheetViewModel_Factory(Provider<MainRepository> mainRepositoryProvider, Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Context> contextProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.customerSpecificRepositoryProvider = customerSpecificRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RasaBottomSheetViewModel get() {
    // Providers are asked in constructor order on every call; if any provider throws, no view
    // model is built.
    return newInstance(mainRepositoryProvider.get(), customerSpecificRepositoryProvider.get(), preferenceStorageProvider.get(), packageRepositoryProvider.get(), profileRepositoryProvider.get(), contextProvider.get());
  }

  // Only stores the providers; nothing is resolved until get is called.
  public static RasaBottomSheetViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider, Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Context> contextProvider) {
    return new RasaBottomSheetViewModel_Factory(mainRepositoryProvider, customerSpecificRepositoryProvider, preferenceStorageProvider, packageRepositoryProvider, profileRepositoryProvider, contextProvider);
  }

  // Builds the view model from values that are already resolved, without using any providers; get
  // calls this after resolving each provider.
  public static RasaBottomSheetViewModel newInstance(MainRepository mainRepository, CustomerSpecificRepository customerSpecificRepository, PreferenceStorage preferenceStorage, PackageRepository packageRepository, ProfileRepository profileRepository, Context context) {
    return new RasaBottomSheetViewModel(mainRepository, customerSpecificRepository, preferenceStorage, packageRepository, profileRepository, context);
  }
}
