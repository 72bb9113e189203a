/*
 * Creates VoLTERepositoryImpl from a VoLTEService. The provider is stored at creation, resolved on
 * each get, and passed to newInstance, the one place the constructor is called.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.VoLTEService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Recorded as Singleton, but this class keeps no instance. Sharing one repository relies on the
 * component caching what get returns.
 */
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
public final class VoLTERepositoryImpl_Factory implements Factory<VoLTERepositoryImpl> {
  private final Provider<VoLTEService> serviceProvider;

  public VoLTERepositoryImpl_Factory(Provider<VoLTEService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VoLTERepositoryImpl get() {
    // Without that caching, each call here yields a fresh repository.
    return newInstance(serviceProvider.get());
  }

  public static VoLTERepositoryImpl_Factory create(Provider<VoLTEService> serviceProvider) {
    return new VoLTERepositoryImpl_Factory(serviceProvider);
  }

  public static VoLTERepositoryImpl newInstance(VoLTEService service) {
    return new VoLTERepositoryImpl(service);
  }
}
