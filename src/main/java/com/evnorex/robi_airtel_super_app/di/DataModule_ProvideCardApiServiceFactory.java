/*
 * Provides the CardsApiService by passing the Retrofit instance from its provider to
 * DataModule.INSTANCE.provideCardApiService and rejecting a null result.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Marked Singleton; SearchRepositoryImpl_Factory takes this key, so the search repository can
 * share one service when the component caches it.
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
public final class DataModule_ProvideCardApiServiceFactory implements Factory<CardsApiService> {
  // Unqualified Retrofit, the same key the other service factories read.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCardApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardsApiService get() {
    return provideCardApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideCardApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCardApiServiceFactory(retrofitProvider);
  }

  public static CardsApiService provideCardApiService(Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCardApiService(retrofit));
  }
}
