/*
 * Dagger factory for the elite landing view model. create stores three providers. Each get call
 * asks the profile, loyalty and package repository providers for one value each, in that order. It
 * then passes them to newInstance, which calls the constructor directly.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite;

import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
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
public final class EliteLandingViewModel_Factory implements Factory<EliteLandingViewModel> {
  // Providers are held so that repository lookup waits until get. Whether instances are shared
  // between calls depends on the provider bindings.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  public EliteLandingViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<LoyaltyRepository> loyaltyRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  @Override
  public EliteLandingViewModel get() {
    // Builds a new view model on every call; this factory caches nothing.
    return newInstance(profileRepositoryProvider.get(), loyaltyRepositoryProvider.get(), packageRepositoryProvider.get());
  }

  public static EliteLandingViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<LoyaltyRepository> loyaltyRepositoryProvider, Provider<PackageRepository> packageRepositoryProvider) {
    return new EliteLandingViewModel_Factory(profileRepositoryProvider, loyaltyRepositoryProvider, packageRepositoryProvider);
  }

  // Skips the providers, so a caller with ready repositories gets a view model with no lookups.
  public static EliteLandingViewModel newInstance(ProfileRepository profileRepository, LoyaltyRepository loyaltyRepository, PackageRepository packageRepository) {
    return new EliteLandingViewModel(profileRepository, loyaltyRepository, packageRepository);
  }
}
