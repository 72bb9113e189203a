/*
 * Supplies RoamingBillRepositoryImpl objects. create stores a provider for a CoroutineDispatcher
 * and one for a RoamingBillApiService. Each get reads both and passes them to newInstance, which
 * calls the constructor with the dispatcher first.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingBillApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class RoamingBillRepositoryImpl_Factory implements Factory<RoamingBillRepositoryImpl> {
  // The empty qualifier list means this dispatcher is bound by the plain CoroutineDispatcher key.
  // That is the same key CoroutinesModule_ProvidesIoDispatcherFactory supplies, not one of the
  // qualified main, main-immediate or default dispatchers.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoamingBillApiService> roamingBillApiServiceProvider;

  public RoamingBillRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RoamingBillApiService> roamingBillApiServiceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.roamingBillApiServiceProvider = roamingBillApiServiceProvider;
  }

  @Override
  public RoamingBillRepositoryImpl get() {
    // Nothing is cached here: each call fetches from both providers again and builds a separate
    // repository.
    return newInstance(ioDispatcherProvider.get(), roamingBillApiServiceProvider.get());
  }

  public static RoamingBillRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RoamingBillApiService> roamingBillApiServiceProvider) {
    return new RoamingBillRepositoryImpl_Factory(ioDispatcherProvider, roamingBillApiServiceProvider);
  }

  public static RoamingBillRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher, RoamingBillApiService roamingBillApiService) {
    return new RoamingBillRepositoryImpl(ioDispatcher, roamingBillApiService);
  }
}
