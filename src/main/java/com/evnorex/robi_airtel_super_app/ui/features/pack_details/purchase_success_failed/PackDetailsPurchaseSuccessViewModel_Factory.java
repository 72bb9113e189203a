/*
 * A Dagger factory that builds PackDetailsPurchaseSuccessViewModel from five dependencies: the
 * package, profile and loyalty repositories, preference storage and a data-sync use case. get()
 * takes one value from each provider on every call, in constructor order, and passes them to
 * newInstance. newInstance calls the constructor directly, so every get() yields a new view model.
 * create() only wraps the five providers, and nothing is fetched before get().
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.usecase.LifecycleIndependentDataSyncUsecase;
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
public final class PackDetailsPurchaseSuccessViewModel_Factory implements Factory<PackDetailsPurchaseSuccessViewModel> {
  // Providers are held instead of instances, so each dependency is resolved when get() runs, not
  // when the factory is built.
  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<LifecycleIndependentDataSyncUsecase> lifecycleIndependentDataSyncUsecaseProvider;

  // All five provider types differ, so a swapped argument here, in create or in newInstance is
  // caught at compile time.
  public PackDetailsPurchaseSuccessViewModel_Factory(Provider<PackageRepository> packageRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<LoyaltyRepository> loyaltyRepositoryProvider, Provider<LifecycleIndependentDataSyncUsecase> lifecycleIndependentDataSyncUsecaseProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.lifecycleIndependentDataSyncUsecaseProvider = lifecycleIndependentDataSyncUsecaseProvider;
  }

  @Override
  public PackDetailsPurchaseSuccessViewModel get() {
    // Arguments are evaluated left to right, so if a provider throws, the later providers are not
    // asked and no view model is built.
    return newInstance(packageRepositoryProvider.get(), preferenceStorageProvider.get(), profileRepositoryProvider.get(), loyaltyRepositoryProvider.get(), lifecycleIndependentDataSyncUsecaseProvider.get());
  }

  public static PackDetailsPurchaseSuccessViewModel_Factory create(Provider<PackageRepository> packageRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<LoyaltyRepository> loyaltyRepositoryProvider, Provider<LifecycleIndependentDataSyncUsecase> lifecycleIndependentDataSyncUsecaseProvider) {
    return new PackDetailsPurchaseSuccessViewModel_Factory(packageRepositoryProvider, preferenceStorageProvider, profileRepositoryProvider, loyaltyRepositoryProvider, lifecycleIndependentDataSyncUsecaseProvider);
  }

  // Static entry point for callers that already hold all five dependencies.
  public static PackDetailsPurchaseSuccessViewModel newInstance(PackageRepository packageRepository, PreferenceStorage preferenceStorage, ProfileRepository profileRepository, LoyaltyRepository loyaltyRepository, LifecycleIndependentDataSyncUsecase lifecycleIndependentDataSyncUsecase) {
    return new PackDetailsPurchaseSuccessViewModel(packageRepository, preferenceStorage, profileRepository, loyaltyRepository, lifecycleIndependentDataSyncUsecase);
  }
}
