/*
 * Supplies GetNetworkProviderUseCase instances built around a NetworkMonitor drawn from a
 * provider. The provider is stored at construction and not read until get(), which passes its
 * result to newInstance. newInstance can also be called directly with a monitor the caller already
 * holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase;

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
public final class GetNetworkProviderUseCase_Factory implements Factory<GetNetworkProviderUseCase> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  public GetNetworkProviderUseCase_Factory(Provider<NetworkMonitor> networkMonitorProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public GetNetworkProviderUseCase get() {
    // A new use case is constructed on every call; whether the NetworkMonitor is shared depends on
    // the provider's own binding.
    return newInstance(networkMonitorProvider.get());
  }

  public static GetNetworkProviderUseCase_Factory create(Provider<NetworkMonitor> networkMonitorProvider) {
    return new GetNetworkProviderUseCase_Factory(networkMonitorProvider);
  }

  public static GetNetworkProviderUseCase newInstance(NetworkMonitor networkMonitor) {
    return new GetNetworkProviderUseCase(networkMonitor);
  }
}
