/*
 * Provides the BalanceTransferApiService by taking Retrofit from its provider and handing it to
 * DataModule.INSTANCE.provideBalanceTransferApiService, rejecting a null result.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.BalanceTransferApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Recorded as Singleton, but get holds no state, so a single shared service depends on the
 * component keeping the first value.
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
public final class DataModule_ProvideBalanceTransferApiServiceFactory implements Factory<BalanceTransferApiService> {
  // This is the unqualified Retrofit key, shared with every other service factory in this package.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideBalanceTransferApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceTransferApiService get() {
    return provideBalanceTransferApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideBalanceTransferApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideBalanceTransferApiServiceFactory(retrofitProvider);
  }

  public static BalanceTransferApiService provideBalanceTransferApiService(Retrofit retrofit) {
    // A null return from the module makes this throw a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBalanceTransferApiService(retrofit));
  }
}
