/*
 * Supplies CustomerSpecificRepositoryImpl with a CustomerSpecificApiService and PreferenceStorage:
 * create() stores both providers, and each get() resolves them in that order and passes them to
 * newInstance(), which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.CustomerSpecificApiService;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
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
public final class CustomerSpecificRepositoryImpl_Factory implements Factory<CustomerSpecificRepositoryImpl> {
  private final Provider<CustomerSpecificApiService> apiServiceProvider;

  // PreferenceStorage_Factory produces this storage from a Context when that factory backs this
  // provider.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public CustomerSpecificRepositoryImpl_Factory(Provider<CustomerSpecificApiService> apiServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public CustomerSpecificRepositoryImpl get() {
    // The service is resolved before the storage; each call builds a new repository, and nothing
    // is cached here.
    return newInstance(apiServiceProvider.get(), preferenceStorageProvider.get());
  }

  // Only stores the two providers; resolution waits until get().
  public static CustomerSpecificRepositoryImpl_Factory create(Provider<CustomerSpecificApiService> apiServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new CustomerSpecificRepositoryImpl_Factory(apiServiceProvider, preferenceStorageProvider);
  }

  // Argument order must match the constructor: service first, then storage.
  public static CustomerSpecificRepositoryImpl newInstance(CustomerSpecificApiService apiService, PreferenceStorage preferenceStorage) {
    return new CustomerSpecificRepositoryImpl(apiService, preferenceStorage);
  }
}
