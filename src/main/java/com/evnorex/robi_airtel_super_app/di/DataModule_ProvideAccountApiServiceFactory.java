/*
 * Provides the AccountApiService by handing the Retrofit instance from its provider to
 * DataModule.INSTANCE.provideAccountApiService, then rejecting a null result.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * The Singleton scope is metadata; get calls the module method each time, so one shared service
 * relies on the component caching it.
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
public final class DataModule_ProvideAccountApiServiceFactory implements Factory<AccountApiService> {
  // Retrofit is unqualified, so this and the other service factories all draw on the same Retrofit
  // key.
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideAccountApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApiService get() {
    return provideAccountApiService(retrofitProvider.get());
  }

  public static DataModule_ProvideAccountApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAccountApiServiceFactory(retrofitProvider);
  }

  public static AccountApiService provideAccountApiService(Retrofit retrofit) {
    // The result feeds UsageHistoryRepositoryImpl_Factory, which takes this key.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAccountApiService(retrofit));
  }
}
