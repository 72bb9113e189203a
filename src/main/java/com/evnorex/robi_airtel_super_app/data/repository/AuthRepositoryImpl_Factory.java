/*
 * Assembles AuthRepositoryImpl from fourteen dependencies, the widest input set of any factory in
 * these packages. The inputs are API services, storage, a broadcast helper, AuthInterceptor and
 * MaintenanceInterceptor, HETokenRefreshHelper, a cache manager, AzanManager, ProfileRepository,
 * an IO dispatcher and a coroutine scope. create() only stores the providers; get() resolves all
 * fourteen in constructor order and hands them to newInstance(). Several inputs have factories of
 * their own, such as AuthInterceptor_Factory, HETokenRefreshHelper_Factory,
 * MaintenanceInterceptor_Factory and PreferenceStorage_Factory, so requesting this repository can
 * trigger construction of those objects first.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.interceptor.AuthInterceptor;
import com.evnorex.robi_airtel_super_app.data.api.interceptor.HETokenRefreshHelper;
import com.evnorex.robi_airtel_super_app.data.api.interceptor.MaintenanceInterceptor;
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.AuthApiService;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanManager;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;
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
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApiService> authApiServiceProvider;

  // The nested NonHttpsApiService type, also taken by HETokenRefreshHelper_Factory; it is a
  // separate binding from authApiServiceProvider above.
  private final Provider<AuthApiService.NonHttpsApiService> nonHttpsApiServiceProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // LocalBroadCastUtils is also taken by AuthInterceptor_Factory.
  private final Provider<LocalBroadCastUtils> localBroadCastUtilsProvider;

  // AuthInterceptor itself needs HETokenRefreshHelper and PreferenceStorage, which this repository
  // also receives directly, so with single-instance bindings the repository and the interceptor
  // see the same helper and the same storage.
  private final Provider<AuthInterceptor> authInterceptorProvider;

  // The dispatcher is the sixth argument, between AuthInterceptor and AuthUtils.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<AzanManager> azanManagerProvider;

  // The field name differs from its type, OkHttpCacheManager; it fills the tenth constructor
  // parameter.
  private final Provider<OkHttpCacheManager> okHttpCacheProvider;

  // MaintenanceInterceptor has no dependencies; its factory hands out one shared factory from
  // create().
  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  private final Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider;

  // Requested as the ProfileRepository interface, not ProfileRepositoryImpl; which implementation
  // arrives depends on the component's binding.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  // A CoroutineScope, kept separate from the CoroutineDispatcher in ioDispatcherProvider; the
  // constructor receives both.
  private final Provider<CoroutineScope> applicationScopeProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthApiService> authApiServiceProvider, Provider<AuthApiService.NonHttpsApiService> nonHttpsApiServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocalBroadCastUtils> localBroadCastUtilsProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AuthUtils> authUtilsProvider, Provider<AccountApiService> accountApiServiceProvider, Provider<AzanManager> azanManagerProvider, Provider<OkHttpCacheManager> okHttpCacheProvider, Provider<MaintenanceInterceptor> maintenanceInterceptorProvider, Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.nonHttpsApiServiceProvider = nonHttpsApiServiceProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.localBroadCastUtilsProvider = localBroadCastUtilsProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.azanManagerProvider = azanManagerProvider;
    this.okHttpCacheProvider = okHttpCacheProvider;
    this.maintenanceInterceptorProvider = maintenanceInterceptorProvider;
    this.heTokenRefreshHelperProvider = heTokenRefreshHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Providers are resolved strictly left to right, from the auth API service through to the
    // coroutine scope; if one throws, the later providers are never called and no repository is
    // built. Each successful call produces a new AuthRepositoryImpl.
    return newInstance(authApiServiceProvider.get(), nonHttpsApiServiceProvider.get(), preferenceStorageProvider.get(), localBroadCastUtilsProvider.get(), authInterceptorProvider.get(), ioDispatcherProvider.get(), authUtilsProvider.get(), accountApiServiceProvider.get(), azanManagerProvider.get(), okHttpCacheProvider.get(), maintenanceInterceptorProvider.get(), heTokenRefreshHelperProvider.get(), profileRepositoryProvider.get(), applicationScopeProvider.get());
  }

  // Only wraps the fourteen providers and resolves none of them, so creating the factory is cheap
  // even though get() is not.
  public static AuthRepositoryImpl_Factory create(Provider<AuthApiService> authApiServiceProvider, Provider<AuthApiService.NonHttpsApiService> nonHttpsApiServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocalBroadCastUtils> localBroadCastUtilsProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AuthUtils> authUtilsProvider, Provider<AccountApiService> accountApiServiceProvider, Provider<AzanManager> azanManagerProvider, Provider<OkHttpCacheManager> okHttpCacheProvider, Provider<MaintenanceInterceptor> maintenanceInterceptorProvider, Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new AuthRepositoryImpl_Factory(authApiServiceProvider, nonHttpsApiServiceProvider, preferenceStorageProvider, localBroadCastUtilsProvider, authInterceptorProvider, ioDispatcherProvider, authUtilsProvider, accountApiServiceProvider, azanManagerProvider, okHttpCacheProvider, maintenanceInterceptorProvider, heTokenRefreshHelperProvider, profileRepositoryProvider, applicationScopeProvider);
  }

  // Parameter order mirrors the AuthRepositoryImpl constructor; get() relies on it to put each
  // resolved value in its place.
  public static AuthRepositoryImpl newInstance(AuthApiService authApiService, AuthApiService.NonHttpsApiService nonHttpsApiService, PreferenceStorage preferenceStorage, LocalBroadCastUtils localBroadCastUtils, AuthInterceptor authInterceptor, CoroutineDispatcher ioDispatcher, AuthUtils authUtils, AccountApiService accountApiService, AzanManager azanManager, OkHttpCacheManager okHttpCache, MaintenanceInterceptor maintenanceInterceptor, HETokenRefreshHelper heTokenRefreshHelper, ProfileRepository profileRepository, CoroutineScope applicationScope) {
    return new AuthRepositoryImpl(authApiService, nonHttpsApiService, preferenceStorage, localBroadCastUtils, authInterceptor, ioDispatcher, authUtils, accountApiService, azanManager, okHttpCache, maintenanceInterceptor, heTokenRefreshHelper, profileRepository, applicationScope);
  }
}
