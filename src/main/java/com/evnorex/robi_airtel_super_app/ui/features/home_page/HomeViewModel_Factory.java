/*
 * Builds HomeViewModel instances for Dagger from five providers: dashboard repository, context,
 * network monitor, profile repository and OkHttp cache manager. get asks every provider for a
 * value in constructor order and passes the values to newInstance, which calls the HomeViewModel
 * constructor directly. The factory keeps no built instance, so each get call constructs a fresh
 * HomeViewModel; create is only a static wrapper around the constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  // Supplies the Context marked by the ApplicationContext qualifier listed on this class.
  private final Provider<Context> contextProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<OkHttpCacheManager> cacheManagerProvider;

  // Stores the providers without calling them; nothing is resolved until get runs.
  public HomeViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider, Provider<Context> contextProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<OkHttpCacheManager> cacheManagerProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.contextProvider = contextProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Provider order here must match the HomeViewModel constructor's parameter order, since the
    // values are passed by position.
    return newInstance(dashboardRepositoryProvider.get(), contextProvider.get(), networkMonitorProvider.get(), profileRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<DashboardRepository> dashboardRepositoryProvider, Provider<Context> contextProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<OkHttpCacheManager> cacheManagerProvider) {
    return new HomeViewModel_Factory(dashboardRepositoryProvider, contextProvider, networkMonitorProvider, profileRepositoryProvider, cacheManagerProvider);
  }

  // Skips the providers entirely, so a HomeViewModel can be built from hand-made dependencies.
  public static HomeViewModel newInstance(DashboardRepository dashboardRepository, Context context, NetworkMonitor networkMonitor, ProfileRepository profileRepository, OkHttpCacheManager cacheManager) {
    return new HomeViewModel(dashboardRepository, context, networkMonitor, profileRepository, cacheManager);
  }
}
