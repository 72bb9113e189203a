/*
 * Builds UsageHistoryRepositoryImpl around an AccountApiService. create keeps the provider, get
 * resolves it, and newInstance runs the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the Singleton repositories in this package, this binding has no scope, so a new
 * repository is made each time one is injected.
 */
@ScopeMetadata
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
public final class UsageHistoryRepositoryImpl_Factory implements Factory<UsageHistoryRepositoryImpl> {
  // The AccountApiService key is the one DataModule_ProvideAccountApiServiceFactory supplies,
  // building it from the Retrofit instance.
  private final Provider<AccountApiService> accountApiServiceProvider;

  public UsageHistoryRepositoryImpl_Factory(Provider<AccountApiService> accountApiServiceProvider) {
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public UsageHistoryRepositoryImpl get() {
    return newInstance(accountApiServiceProvider.get());
  }

  public static UsageHistoryRepositoryImpl_Factory create(Provider<AccountApiService> accountApiServiceProvider) {
    return new UsageHistoryRepositoryImpl_Factory(accountApiServiceProvider);
  }

  public static UsageHistoryRepositoryImpl newInstance(AccountApiService accountApiService) {
    return new UsageHistoryRepositoryImpl(accountApiService);
  }
}
