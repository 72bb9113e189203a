/*
 * Supplies CustomerServiceRepositoryImpl from a single CustomerCareApiService provider: create()
 * stores the provider, and get() resolves it and passes it to newInstance(), which runs the
 * constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.CustomerCareApiService;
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
public final class CustomerServiceRepositoryImpl_Factory implements Factory<CustomerServiceRepositoryImpl> {
  // The sole dependency, resolved again on each get() call.
  private final Provider<CustomerCareApiService> customerCareApiServiceProvider;

  public CustomerServiceRepositoryImpl_Factory(Provider<CustomerCareApiService> customerCareApiServiceProvider) {
    this.customerCareApiServiceProvider = customerCareApiServiceProvider;
  }

  @Override
  public CustomerServiceRepositoryImpl get() {
    // Returns a new repository each time; the singleton scope metadata takes effect only through a
    // caching caller.
    return newInstance(customerCareApiServiceProvider.get());
  }

  // Stores the provider without resolving it, so no service is created until get().
  public static CustomerServiceRepositoryImpl_Factory create(Provider<CustomerCareApiService> customerCareApiServiceProvider) {
    return new CustomerServiceRepositoryImpl_Factory(customerCareApiServiceProvider);
  }

  // Direct construction for callers that already have a CustomerCareApiService.
  public static CustomerServiceRepositoryImpl newInstance(CustomerCareApiService customerCareApiService) {
    return new CustomerServiceRepositoryImpl(customerCareApiService);
  }
}
