/*
 * Creates SSORepositoryImpl from a single SSOService. get reads the service from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.SSOService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so the binding is unscoped. Every request for SSORepositoryImpl through
 * this factory gets a new repository built around whatever service the provider returns.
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
public final class SSORepositoryImpl_Factory implements Factory<SSORepositoryImpl> {
  private final Provider<SSOService> ssoServiceProvider;

  public SSORepositoryImpl_Factory(Provider<SSOService> ssoServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
  }

  @Override
  public SSORepositoryImpl get() {
    return newInstance(ssoServiceProvider.get());
  }

  public static SSORepositoryImpl_Factory create(Provider<SSOService> ssoServiceProvider) {
    return new SSORepositoryImpl_Factory(ssoServiceProvider);
  }

  public static SSORepositoryImpl newInstance(SSOService ssoService) {
    return new SSORepositoryImpl(ssoService);
  }
}
