/*
 * Creates SimInfoRepositoryImpl from one SimInfoApiService provider, resolving it on each get and
 * passing it straight to the constructor through newInstance.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.evnorex.robi_airtel_super_app.data.api.services.SimInfoApiService;
import dagger.internal.Provider;

/**
 * Unscoped: no scope is recorded, so each injection of SimInfoRepositoryImpl gets its own
 * repository around the service the provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimInfoRepositoryImpl_Factory implements Factory<SimInfoRepositoryImpl> {
  private final Provider<SimInfoApiService> serviceProvider;

  public SimInfoRepositoryImpl_Factory(Provider<SimInfoApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SimInfoRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static SimInfoRepositoryImpl_Factory create(Provider<SimInfoApiService> serviceProvider) {
    return new SimInfoRepositoryImpl_Factory(serviceProvider);
  }

  public static SimInfoRepositoryImpl newInstance(SimInfoApiService service) {
    return new SimInfoRepositoryImpl(service);
  }
}
