/*
 * Provides the AutoPayApiService by resolving the Retrofit provider and asking
 * DataModule.INSTANCE.provideAutoPayApiService to build the service, which is then checked for
 * null.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.AutoPayApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * The Singleton scope is only recorded here; this factory returns whatever the module method gives
 * on each call.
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
public final class DataModule_ProvideAutoPayApiServiceFactory implements Factory<AutoPayApiService> {
  // The Retrofit provider is read lazily, on each get, not when create builds the factory.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAutoPayApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutoPayApiService get() {
    return provideAutoPayApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideAutoPayApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAutoPayApiServiceFactory(retrofitProvider);
  }

  public static AutoPayApiService provideAutoPayApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAutoPayApiService(retrofit));
  }
}
