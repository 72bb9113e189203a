/*
 * Gathers six app-wide dependencies into one GlobalUiDependencies object: a NetworkMonitor,
 * LocalBroadCastUtils, AppInfo, PreferenceStorage, AuthUtils and an OkHttpClient. create stores a
 * Provider for each, get resolves them in that fixed order, and newInstance passes them to the
 * constructor. Because AuthUtils arrives through its own provider, resolving it may in turn
 * require AuthUtils_Factory's four inputs.
 */
package com.evnorex.robi_airtel_super_app.data.utils;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.model.AppInfo;
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;

/**
 * Recorded as Singleton, yet get builds a new object each time; a single shared bundle depends on
 * the component caching it.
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
public final class GlobalUiDependencies_Factory implements Factory<GlobalUiDependencies> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<LocalBroadCastUtils> localBroadCastUtilsProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // AuthUtils is also bound as Singleton, so this bundle and TokenRefreshUtils can share one
  // AuthUtils when the component caches it.
  private final Provider<AuthUtils> authUtilsProvider;

  // An unqualified OkHttpClient key: whichever client the component binds without a qualifier is
  // the one passed in.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public GlobalUiDependencies_Factory(Provider<NetworkMonitor> networkMonitorProvider, Provider<LocalBroadCastUtils> localBroadCastUtilsProvider, Provider<AppInfo> appInfoProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AuthUtils> authUtilsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
    this.localBroadCastUtilsProvider = localBroadCastUtilsProvider;
    this.appInfoProvider = appInfoProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GlobalUiDependencies get() {
    // Resolution follows the argument list, network monitor first and OkHttpClient last. A
    // provider that throws aborts the call before the constructor runs, so no GlobalUiDependencies
    // is created.
    return newInstance(networkMonitorProvider.get(), localBroadCastUtilsProvider.get(), appInfoProvider.get(), preferenceStorageProvider.get(), authUtilsProvider.get(), okHttpClientProvider.get());
  }

  public static GlobalUiDependencies_Factory create(Provider<NetworkMonitor> networkMonitorProvider, Provider<LocalBroadCastUtils> localBroadCastUtilsProvider, Provider<AppInfo> appInfoProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AuthUtils> authUtilsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new GlobalUiDependencies_Factory(networkMonitorProvider, localBroadCastUtilsProvider, appInfoProvider, preferenceStorageProvider, authUtilsProvider, okHttpClientProvider);
  }

  // LocalBroadCastUtils and PreferenceStorage here are the same keys AuthUtils_Factory injects, so
  // both objects see the same instances whenever those bindings are shared.
  public static GlobalUiDependencies newInstance(NetworkMonitor networkMonitor, LocalBroadCastUtils localBroadCastUtils, AppInfo appInfo, PreferenceStorage preferenceStorage, AuthUtils authUtils, OkHttpClient okHttpClient) {
    return new GlobalUiDependencies(networkMonitor, localBroadCastUtils, appInfo, preferenceStorage, authUtils, okHttpClient);
  }
}
