/*
 * Supplies AccountRepositoryImpl with a coroutine dispatcher, the account API service and
 * AuthUtils: create() stores three providers, and each get() resolves them in constructor order
 * and passes them to newInstance(), which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  // The dispatcher comes first here, whereas several other repository factories take it after
  // their API service; newInstance() must keep this order.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // NewSimOfferRepositoryImpl_Factory and AuthRepositoryImpl_Factory request the same
  // AccountApiService type.
  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  public AccountRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AccountApiService> accountApiServiceProvider, Provider<AuthUtils> authUtilsProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Each call resolves all three providers anew and builds a fresh repository; this class caches
    // nothing.
    return newInstance(ioDispatcherProvider.get(), accountApiServiceProvider.get(), authUtilsProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AccountApiService> accountApiServiceProvider, Provider<AuthUtils> authUtilsProvider) {
    return new AccountRepositoryImpl_Factory(ioDispatcherProvider, accountApiServiceProvider, authUtilsProvider);
  }

  // Direct construction for callers that already hold the three dependencies, without going
  // through Dagger providers.
  public static AccountRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher, AccountApiService accountApiService, AuthUtils authUtils) {
    return new AccountRepositoryImpl(ioDispatcher, accountApiService, authUtils);
  }
}
