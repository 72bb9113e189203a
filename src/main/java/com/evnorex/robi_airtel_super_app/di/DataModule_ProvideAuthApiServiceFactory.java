/*
 * Provides the AuthApiService: get resolves Retrofit and passes it to
 * DataModule.INSTANCE.provideAuthApiService, and a null return throws a NullPointerException.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.AuthApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Marked Singleton, but nothing is cached in this class; every get call runs the module method
 * again.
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
public final class DataModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  // This uses the same unqualified Retrofit key as the other service factories, so all services
  // are built from one Retrofit binding.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAuthApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    return provideAuthApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideAuthApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAuthApiServiceFactory(retrofitProvider);
  }

  public static AuthApiService provideAuthApiService(Retrofit retrofit) {
    // A null from the module fails here at injection rather than at first use of the service.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAuthApiService(retrofit));
  }
}
