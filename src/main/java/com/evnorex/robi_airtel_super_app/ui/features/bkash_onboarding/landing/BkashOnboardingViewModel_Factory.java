/*
 * Builds BkashOnboardingViewModel instances for Dagger from four providers: ProfileRepository,
 * BkashEkycRepository, AppInfo and NetworkMonitor. Each get call asks every provider for a value
 * and hands the four values to newInstance, which calls the constructor. No instance is cached
 * here. create wraps the four providers in a new factory, and newInstance lets a caller build the
 * view model from values it already holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing;

import com.evnorex.robi_airtel_super_app.data.model.AppInfo;
import com.evnorex.robi_airtel_super_app.data.repository.BkashEkycRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class BkashOnboardingViewModel_Factory implements Factory<BkashOnboardingViewModel> {
  // The providers themselves are stored rather than resolved values, so the dependencies are
  // fetched again on every get call.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BkashEkycRepository> ekycRepositoryProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public BkashOnboardingViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<BkashEkycRepository> ekycRepositoryProvider, Provider<AppInfo> appInfoProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.ekycRepositoryProvider = ekycRepositoryProvider;
    this.appInfoProvider = appInfoProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public BkashOnboardingViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order:
    // profile, ekyc, appInfo, then networkMonitor.
    return newInstance(profileRepositoryProvider.get(), ekycRepositoryProvider.get(), appInfoProvider.get(), networkMonitorProvider.get());
  }

  // Static entry point that takes the providers in the same order as the constructor, which is
  // also the order newInstance and the view model constructor use.
  public static BkashOnboardingViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<BkashEkycRepository> ekycRepositoryProvider, Provider<AppInfo> appInfoProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    return new BkashOnboardingViewModel_Factory(profileRepositoryProvider, ekycRepositoryProvider, appInfoProvider, networkMonitorProvider);
  }

  // Builds the view model directly from already obtained dependencies, bypassing the providers.
  public static BkashOnboardingViewModel newInstance(ProfileRepository profileRepository, BkashEkycRepository ekycRepository, AppInfo appInfo, NetworkMonitor networkMonitor) {
    return new BkashOnboardingViewModel(profileRepository, ekycRepository, appInfo, networkMonitor);
  }
}
