/*
 * Supplies CarryForwardPacksRepositoryImpl, whose only dependency is a CarryForwardPacksService:
 * create() keeps the provider, and get() resolves it and hands it to newInstance(), which calls
 * the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.CarryForwardPacksService;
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
public final class CarryForwardPacksRepositoryImpl_Factory implements Factory<CarryForwardPacksRepositoryImpl> {
  // Its type is CarryForwardPacksService, not an ...ApiService type like most inputs to the
  // repository factories.
  private final Provider<CarryForwardPacksService> carryForwardPacksServiceProvider;

  public CarryForwardPacksRepositoryImpl_Factory(Provider<CarryForwardPacksService> carryForwardPacksServiceProvider) {
    this.carryForwardPacksServiceProvider = carryForwardPacksServiceProvider;
  }

  @Override
  public CarryForwardPacksRepositoryImpl get() {
    // Builds a new repository on each call; the singleton scope holds only if the caller caches
    // it.
    return newInstance(carryForwardPacksServiceProvider.get());
  }

  public static CarryForwardPacksRepositoryImpl_Factory create(Provider<CarryForwardPacksService> carryForwardPacksServiceProvider) {
    return new CarryForwardPacksRepositoryImpl_Factory(carryForwardPacksServiceProvider);
  }

  // Direct construction for code that already holds the service.
  public static CarryForwardPacksRepositoryImpl newInstance(CarryForwardPacksService carryForwardPacksService) {
    return new CarryForwardPacksRepositoryImpl(carryForwardPacksService);
  }
}
