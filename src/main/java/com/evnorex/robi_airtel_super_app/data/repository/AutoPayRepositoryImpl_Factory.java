/*
 * Supplies AutoPayRepositoryImpl with its API service, an IO dispatcher and an OkHttpCacheManager:
 * create() records the three providers, and each get() resolves them in that order and passes them
 * to newInstance(), which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.AutoPayApiService;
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
public final class AutoPayRepositoryImpl_Factory implements Factory<AutoPayRepositoryImpl> {
  private final Provider<AutoPayApiService> apiServiceProvider;

  // The dispatcher comes second here, unlike AccountRepositoryImpl_Factory, which takes its
  // dispatcher first.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The same OkHttpCacheManager type that the billing, loyalty, package and profile repository
  // factories request.
  private final Provider<OkHttpCacheManager> cacheManagerProvider;

  public AutoPayRepositoryImpl_Factory(Provider<AutoPayApiService> apiServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<OkHttpCacheManager> cacheManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AutoPayRepositoryImpl get() {
    // Builds a new repository per call; the singleton scope metadata is honoured only if the
    // caller caches the result.
    return newInstance(apiServiceProvider.get(), ioDispatcherProvider.get(), cacheManagerProvider.get());
  }

  public static AutoPayRepositoryImpl_Factory create(Provider<AutoPayApiService> apiServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<OkHttpCacheManager> cacheManagerProvider) {
    return new AutoPayRepositoryImpl_Factory(apiServiceProvider, ioDispatcherProvider, cacheManagerProvider);
  }

  // Arguments follow the constructor order: service, dispatcher, cache manager.
  public static AutoPayRepositoryImpl newInstance(AutoPayApiService apiService, CoroutineDispatcher ioDispatcher, OkHttpCacheManager cacheManager) {
    return new AutoPayRepositoryImpl(apiService, ioDispatcher, cacheManager);
  }
}
