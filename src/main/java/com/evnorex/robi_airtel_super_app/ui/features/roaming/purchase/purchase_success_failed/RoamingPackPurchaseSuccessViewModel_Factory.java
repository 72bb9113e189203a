/*
 * Dagger factory for RoamingPackPurchaseSuccessViewModel, which needs a PackageRepository and a
 * RoamingRepository. The providers are stored at construction. Each get resolves both of them, the
 * package repository first, and builds a fresh view model through newInstance. create and the
 * constructor are interchangeable ways to get a factory.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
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
public final class RoamingPackPurchaseSuccessViewModel_Factory implements Factory<RoamingPackPurchaseSuccessViewModel> {
  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  public RoamingPackPurchaseSuccessViewModel_Factory(Provider<PackageRepository> packageRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  @Override
  public RoamingPackPurchaseSuccessViewModel get() {
    // Nothing is cached, so two get calls build two view models; whether those share repositories
    // depends on how the providers are scoped.
    return newInstance(packageRepositoryProvider.get(), roamingRepositoryProvider.get());
  }

  public static RoamingPackPurchaseSuccessViewModel_Factory create(Provider<PackageRepository> packageRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    return new RoamingPackPurchaseSuccessViewModel_Factory(packageRepositoryProvider, roamingRepositoryProvider);
  }

  // Usable without providers when both repositories are already at hand; the arguments follow the
  // constructor's order, package repository then roaming repository.
  public static RoamingPackPurchaseSuccessViewModel newInstance(PackageRepository packageRepository, RoamingRepository roamingRepository) {
    return new RoamingPackPurchaseSuccessViewModel(packageRepository, roamingRepository);
  }
}
