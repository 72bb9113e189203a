/*
 * Provides the CustomerCareApiService by handing Retrofit from its provider to
 * DataModule.INSTANCE.provideCustomerCareApiService and rejecting null.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.CustomerCareApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Singleton is recorded as metadata only; this factory itself keeps no service and builds a new
 * one whenever the module does.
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
public final class DataModule_ProvideCustomerCareApiServiceFactory implements Factory<CustomerCareApiService> {
  // The Retrofit provider is unqualified and is read once per get.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCustomerCareApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerCareApiService get() {
    return provideCustomerCareApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideCustomerCareApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCustomerCareApiServiceFactory(retrofitProvider);
  }

  public static CustomerCareApiService provideCustomerCareApiService(Retrofit retrofit) {
    // A null service from the module makes checkNotNullFromProvides throw a NullPointerException
    // at injection time.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCustomerCareApiService(retrofit));
  }
}
