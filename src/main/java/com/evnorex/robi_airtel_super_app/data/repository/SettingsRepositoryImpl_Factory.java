/*
 * Produces SettingsRepositoryImpl from a GeneralApiService, a SettingsHashInterceptor and an
 * OkHttpCacheManager. The factory holds one provider for each. get resolves them in that order,
 * and newInstance forwards them unchanged to the constructor. The repository therefore receives
 * the interceptor object itself, not a provider of it.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashInterceptor;
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Listed as Singleton, yet get never caches. One shared repository exists only if the component
 * stores the first result.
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
public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<GeneralApiService> generalApiServiceProvider;

  // The interceptor is injected as a plain object. The repository and anything else injected with
  // this key see the same interceptor only if its binding yields a single instance.
  private final Provider<SettingsHashInterceptor> settingsHashInterceptorProvider;

  // This is the same OkHttpCacheManager key injected into the roaming and new-SIM-offer
  // repositories.
  private final Provider<OkHttpCacheManager> cacheManagerProvider;

  public SettingsRepositoryImpl_Factory(Provider<GeneralApiService> generalApiServiceProvider, Provider<SettingsHashInterceptor> settingsHashInterceptorProvider, Provider<OkHttpCacheManager> cacheManagerProvider) {
    this.generalApiServiceProvider = generalApiServiceProvider;
    this.settingsHashInterceptorProvider = settingsHashInterceptorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Resolution follows argument order: API service, then interceptor, then cache manager.
    return newInstance(generalApiServiceProvider.get(), settingsHashInterceptorProvider.get(), cacheManagerProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(Provider<GeneralApiService> generalApiServiceProvider, Provider<SettingsHashInterceptor> settingsHashInterceptorProvider, Provider<OkHttpCacheManager> cacheManagerProvider) {
    return new SettingsRepositoryImpl_Factory(generalApiServiceProvider, settingsHashInterceptorProvider, cacheManagerProvider);
  }

  public static SettingsRepositoryImpl newInstance(GeneralApiService generalApiService, SettingsHashInterceptor settingsHashInterceptor, OkHttpCacheManager cacheManager) {
    return new SettingsRepositoryImpl(generalApiService, settingsHashInterceptor, cacheManager);
  }
}
