/*
 * Supplies VasRepositoryImpl objects from a VasApiService provider. get resolves the service, and
 * newInstance wraps it in a new repository.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.VasApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so the repository is rebuilt for every injection rather than shared
 * between consumers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasRepositoryImpl_Factory implements Factory<VasRepositoryImpl> {
  private final Provider<VasApiService> apiServiceProvider;

  public VasRepositoryImpl_Factory(Provider<VasApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VasRepositoryImpl get() {
    // The provider is asked for the service once per call, so a new service is used if its binding
    // is unscoped too.
    return newInstance(apiServiceProvider.get());
  }

  public static VasRepositoryImpl_Factory create(Provider<VasApiService> apiServiceProvider) {
    return new VasRepositoryImpl_Factory(apiServiceProvider);
  }

  public static VasRepositoryImpl newInstance(VasApiService apiService) {
    return new VasRepositoryImpl(apiService);
  }
}
