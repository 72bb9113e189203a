/*
 * Builds EasyScoreViewModel instances for Dagger from two providers, one for PackageRepository and
 * one for ProfileRepository. create stores both providers, and get asks each one for an instance
 * and hands the pair to newInstance. newInstance constructs the view model directly, so it can
 * also be used without providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyScore;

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
public final class EasyScoreViewModel_Factory implements Factory<EasyScoreViewModel> {
  // Named packageApiServicesProvider but typed as a Provider of PackageRepository; its value
  // becomes the first constructor argument.
  private final Provider<PackageRepository> packageApiServicesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public EasyScoreViewModel_Factory(Provider<PackageRepository> packageApiServicesProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.packageApiServicesProvider = packageApiServicesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public EasyScoreViewModel get() {
    // The providers are queried in constructor order, package first and then profile, and a new
    // view model is built on every call.
    return newInstance(packageApiServicesProvider.get(), profileRepositoryProvider.get());
  }

  public static EasyScoreViewModel_Factory create(Provider<PackageRepository> packageApiServicesProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new EasyScoreViewModel_Factory(packageApiServicesProvider, profileRepositoryProvider);
  }

  public static EasyScoreViewModel newInstance(PackageRepository packageApiServices, ProfileRepository profileRepository) {
    return new EasyScoreViewModel(packageApiServices, profileRepository);
  }
}
