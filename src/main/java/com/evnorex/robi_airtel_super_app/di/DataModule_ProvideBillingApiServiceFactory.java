/*
 * Provides the BillingApiService: get resolves Retrofit and delegates to
 * DataModule.INSTANCE.provideBillingApiService, then rejects null.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * The Singleton scope is metadata only; this class creates nothing itself and keeps no instance
 * between calls.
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
public final class DataModule_ProvideBillingApiServiceFactory implements Factory<BillingApiService> {
  // The Retrofit provider is resolved on every get, using the same unqualified key as the sibling
  // service factories.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideBillingApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingApiService get() {
    return provideBillingApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideBillingApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideBillingApiServiceFactory(retrofitProvider);
  }

  public static BillingApiService provideBillingApiService(Retrofit retrofit) {
    // checkNotNullFromProvides fails with a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBillingApiService(retrofit));
  }
}
