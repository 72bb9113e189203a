/*
 * Supplies RechargeUpsellOfferRepositoryImpl from a single RechargeUpsellOfferService provider:
 * create() stores the provider, and get() resolves it and passes it to newInstance(), which calls
 * the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.RechargeUpsellOfferService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class RechargeUpsellOfferRepositoryImpl_Factory implements Factory<RechargeUpsellOfferRepositoryImpl> {
  // The sole dependency, resolved again on every get().
  private final Provider<RechargeUpsellOfferService> rechargeUpsellOfferServiceProvider;

  public RechargeUpsellOfferRepositoryImpl_Factory(Provider<RechargeUpsellOfferService> rechargeUpsellOfferServiceProvider) {
    this.rechargeUpsellOfferServiceProvider = rechargeUpsellOfferServiceProvider;
  }

  @Override
  public RechargeUpsellOfferRepositoryImpl get() {
    // Builds a new repository each call; the singleton scope metadata is honoured only if the
    // caller caches the result.
    return newInstance(rechargeUpsellOfferServiceProvider.get());
  }

  // Captures the provider without resolving it.
  public static RechargeUpsellOfferRepositoryImpl_Factory create(Provider<RechargeUpsellOfferService> rechargeUpsellOfferServiceProvider) {
    return new RechargeUpsellOfferRepositoryImpl_Factory(rechargeUpsellOfferServiceProvider);
  }

  // Direct constructor call for an already-resolved service.
  public static RechargeUpsellOfferRepositoryImpl newInstance(RechargeUpsellOfferService rechargeUpsellOfferService) {
    return new RechargeUpsellOfferRepositoryImpl(rechargeUpsellOfferService);
  }
}
