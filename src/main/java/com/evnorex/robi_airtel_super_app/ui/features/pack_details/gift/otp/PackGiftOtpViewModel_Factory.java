/*
 * Dagger factory that builds PackGiftOtpViewModel from a PackageRepository provider: get asks the
 * provider for a repository and hands it to newInstance, which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp;

import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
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
public final class PackGiftOtpViewModel_Factory implements Factory<PackGiftOtpViewModel> {
  // Queried on every get, so each ViewModel receives whatever repository the provider returns at
  // that moment.
  private final Provider<PackageRepository> packageRepositoryProvider;

  public PackGiftOtpViewModel_Factory(Provider<PackageRepository> packageRepositoryProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  @Override
  public PackGiftOtpViewModel get() {
    // Builds a fresh ViewModel on every call; this factory keeps no instance.
    return newInstance(packageRepositoryProvider.get());
  }

  public static PackGiftOtpViewModel_Factory create(Provider<PackageRepository> packageRepositoryProvider) {
    return new PackGiftOtpViewModel_Factory(packageRepositoryProvider);
  }

  public static PackGiftOtpViewModel newInstance(PackageRepository packageRepository) {
    return new PackGiftOtpViewModel(packageRepository);
  }
}
