/*
 * Supplies EBillRepositoryImpl from one EBillApiService provider: create() stores the provider,
 * and get() resolves it and calls newInstance(), which runs the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.EBillApiService;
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
public final class EBillRepositoryImpl_Factory implements Factory<EBillRepositoryImpl> {
  private final Provider<EBillApiService> apiServiceProvider;

  public EBillRepositoryImpl_Factory(Provider<EBillApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EBillRepositoryImpl get() {
    // Each call resolves the service again and builds a new repository; single-instance use relies
    // on a caching caller.
    return newInstance(apiServiceProvider.get());
  }

  // Defers resolution: nothing is built until get().
  public static EBillRepositoryImpl_Factory create(Provider<EBillApiService> apiServiceProvider) {
    return new EBillRepositoryImpl_Factory(apiServiceProvider);
  }

  // Plain constructor call for an already-resolved service.
  public static EBillRepositoryImpl newInstance(EBillApiService apiService) {
    return new EBillRepositoryImpl(apiService);
  }
}
