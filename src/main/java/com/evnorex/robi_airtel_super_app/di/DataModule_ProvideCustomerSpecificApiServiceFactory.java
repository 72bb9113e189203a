/*
 * Provides the CustomerSpecificApiService: get resolves Retrofit and delegates to
 * DataModule.INSTANCE.provideCustomerSpecificApiService, with a null check on the result.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.CustomerSpecificApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Marked Singleton, yet get keeps nothing, so one shared service exists only if the component
 * caches the first value.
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
public final class DataModule_ProvideCustomerSpecificApiServiceFactory implements Factory<CustomerSpecificApiService> {
  // This uses the same unqualified Retrofit key as the other service factories, read fresh on each
  // get.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCustomerSpecificApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerSpecificApiService get() {
    return provideCustomerSpecificApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideCustomerSpecificApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCustomerSpecificApiServiceFactory(retrofitProvider);
  }

  public static CustomerSpecificApiService provideCustomerSpecificApiService(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException instead of
    // injecting it.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCustomerSpecificApiService(retrofit));
  }
}
