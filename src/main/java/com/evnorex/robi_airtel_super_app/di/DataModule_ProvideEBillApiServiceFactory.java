/*
 * Provides the EBillApiService by taking the Retrofit instance from its provider and passing it to
 * DataModule.INSTANCE.provideEBillApiService, then rejecting null.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.EBillApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * The Singleton scope is only metadata; the module method runs on every get.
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
public final class DataModule_ProvideEBillApiServiceFactory implements Factory<EBillApiService> {
  // This is the unqualified Retrofit key shared by all the service factories, resolved per call.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideEBillApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EBillApiService get() {
    return provideEBillApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideEBillApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideEBillApiServiceFactory(retrofitProvider);
  }

  public static EBillApiService provideEBillApiService(Retrofit retrofit) {
    // A null from the module throws a NullPointerException here, at injection.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideEBillApiService(retrofit));
  }
}
