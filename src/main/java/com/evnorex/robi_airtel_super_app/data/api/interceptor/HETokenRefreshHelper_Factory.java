/*
 * Supplies HETokenRefreshHelper objects. create() stores six providers, and get() resolves them in
 * constructor order and passes them to newInstance(), which invokes the HETokenRefreshHelper
 * constructor. The helper is in turn an input to AuthInterceptor_Factory and
 * AuthRepositoryImpl_Factory, so this factory sits beneath both in the dependency graph. The
 * singleton scope metadata describes the binding, but this class itself caches nothing.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import com.evnorex.robi_airtel_super_app.data.api.services.AuthApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.NonInterceptedAuthApiService;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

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
public final class HETokenRefreshHelper_Factory implements Factory<HETokenRefreshHelper> {
  // Provides the nested AuthApiService.NonHttpsApiService type, not AuthApiService itself;
  // AuthRepositoryImpl_Factory requests the same nested type.
  private final Provider<AuthApiService.NonHttpsApiService> nonHttpsApiServiceProvider;

  // An auth service type separate from the nested one above; the two are passed, in this order, as
  // the first two constructor arguments.
  private final Provider<NonInterceptedAuthApiService> nonInterceptedAuthApiServiceProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // Takes a CoroutineScope rather than a dispatcher, as do the factories for AuthRepositoryImpl,
  // DefaultRepository and LoyaltyRepositoryImpl.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public HETokenRefreshHelper_Factory(Provider<AuthApiService.NonHttpsApiService> nonHttpsApiServiceProvider, Provider<NonInterceptedAuthApiService> nonInterceptedAuthApiServiceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<AuthUtils> authUtilsProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.nonHttpsApiServiceProvider = nonHttpsApiServiceProvider;
    this.nonInterceptedAuthApiServiceProvider = nonInterceptedAuthApiServiceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public HETokenRefreshHelper get() {
    // Each call pulls a value from every provider again and builds a new helper; because nothing
    // is cached here, two calls yield two helpers.
    return newInstance(nonHttpsApiServiceProvider.get(), nonInterceptedAuthApiServiceProvider.get(), networkMonitorProvider.get(), authUtilsProvider.get(), preferenceStorageProvider.get(), coroutineScopeProvider.get());
  }

  public static HETokenRefreshHelper_Factory create(Provider<AuthApiService.NonHttpsApiService> nonHttpsApiServiceProvider, Provider<NonInterceptedAuthApiService> nonInterceptedAuthApiServiceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<AuthUtils> authUtilsProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new HETokenRefreshHelper_Factory(nonHttpsApiServiceProvider, nonInterceptedAuthApiServiceProvider, networkMonitorProvider, authUtilsProvider, preferenceStorageProvider, coroutineScopeProvider);
  }

  // Argument order must match the HETokenRefreshHelper constructor exactly; get() and any caller
  // that bypasses providers both rely on it.
  public static HETokenRefreshHelper newInstance(AuthApiService.NonHttpsApiService nonHttpsApiService, NonInterceptedAuthApiService nonInterceptedAuthApiService, NetworkMonitor networkMonitor, AuthUtils authUtils, PreferenceStorage preferenceStorage, CoroutineScope coroutineScope) {
    return new HETokenRefreshHelper(nonHttpsApiService, nonInterceptedAuthApiService, networkMonitor, authUtils, preferenceStorage, coroutineScope);
  }
}
