/*
 * Supplies BillingRepositoryImpl with a billing API service, an IO dispatcher and an
 * OkHttpCacheManager: create() stores the three providers, and each get() resolves them left to
 * right and forwards them to newInstance(), which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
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
public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<BillingApiService> billingApiServiceProvider;

  // The second constructor argument, the same position AutoPayRepositoryImpl_Factory uses for its
  // dispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Many other repository factories request the same OkHttpCacheManager type, including those for
  // auto-pay, loyalty and packages.
  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  public BillingRepositoryImpl_Factory(Provider<BillingApiService> billingApiServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    this.billingApiServiceProvider = billingApiServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // Builds a fresh repository on every call; reuse under the singleton scope must come from the
    // caller.
    return newInstance(billingApiServiceProvider.get(), ioDispatcherProvider.get(), okHttpCacheManagerProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(Provider<BillingApiService> billingApiServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    return new BillingRepositoryImpl_Factory(billingApiServiceProvider, ioDispatcherProvider, okHttpCacheManagerProvider);
  }

  // Argument order is API service, dispatcher, cache manager, matching the BillingRepositoryImpl
  // constructor.
  public static BillingRepositoryImpl newInstance(BillingApiService billingApiService, CoroutineDispatcher ioDispatcher, OkHttpCacheManager okHttpCacheManager) {
    return new BillingRepositoryImpl(billingApiService, ioDispatcher, okHttpCacheManager);
  }
}
