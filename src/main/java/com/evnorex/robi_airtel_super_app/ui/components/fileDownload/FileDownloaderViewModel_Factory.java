/*
 * Builds FileDownloaderViewModel instances for Dagger from two providers, one for AppInfo and one
 * for NetworkMonitor. The constructor only stores the providers. get() resolves both providers on
 * each call and passes the values to newInstance, which calls the view model constructor directly.
 * create() wraps the given providers in a new factory, and newInstance serves callers that already
 * hold both values.
 */
package com.evnorex.robi_airtel_super_app.ui.components.fileDownload;

import com.evnorex.robi_airtel_super_app.data.model.AppInfo;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class FileDownloaderViewModel_Factory implements Factory<FileDownloaderViewModel> {
  // This provider is asked for a value on every get() call, before networkMonitorProvider.
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public FileDownloaderViewModel_Factory(Provider<AppInfo> appInfoProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    this.appInfoProvider = appInfoProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public FileDownloaderViewModel get() {
    // AppInfo is resolved first and NetworkMonitor second, and every call builds a new view model.
    return newInstance(appInfoProvider.get(), networkMonitorProvider.get());
  }

  public static FileDownloaderViewModel_Factory create(Provider<AppInfo> appInfoProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    return new FileDownloaderViewModel_Factory(appInfoProvider, networkMonitorProvider);
  }

  public static FileDownloaderViewModel newInstance(AppInfo appInfo, NetworkMonitor networkMonitor) {
    return new FileDownloaderViewModel(appInfo, networkMonitor);
  }
}
