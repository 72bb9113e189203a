/*
 * Supplies EliteUpgradeRepositoryImpl from a LoyaltyApiService provider: create() stores the
 * provider, and each get() resolves it and calls newInstance().
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, yet LoyaltyRepositoryImpl_Factory requests this concrete class directly,
 * so a new elite-upgrade repository may be built for each loyalty repository.
 */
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
public final class EliteUpgradeRepositoryImpl_Factory implements Factory<EliteUpgradeRepositoryImpl> {
  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  public EliteUpgradeRepositoryImpl_Factory(Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    this.loyaltyApiServiceProvider = loyaltyApiServiceProvider;
  }

  @Override
  public EliteUpgradeRepositoryImpl get() {
    // Builds a new repository on every call.
    return newInstance(loyaltyApiServiceProvider.get());
  }

  public static EliteUpgradeRepositoryImpl_Factory create(Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    return new EliteUpgradeRepositoryImpl_Factory(loyaltyApiServiceProvider);
  }

  // Plain constructor call that takes the loyalty service.
  public static EliteUpgradeRepositoryImpl newInstance(LoyaltyApiService loyaltyApiService) {
    return new EliteUpgradeRepositoryImpl(loyaltyApiService);
  }
}
