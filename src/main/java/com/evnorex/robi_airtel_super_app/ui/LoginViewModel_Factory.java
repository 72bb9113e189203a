/*
 * Dagger factory that builds LoginViewModel from ten dependencies: repositories, use cases,
 * storage, network and analytics helpers, a cache manager and an I/O dispatcher. The constructor
 * only stores the ten providers, and no dependency is resolved until get() runs. get() resolves
 * each provider in the constructor's parameter order and passes the results to newInstance, which
 * calls the LoginViewModel constructor. Each get() therefore returns a new view model. The empty
 * scope and qualifier metadata mean the view model itself is unscoped and each dependency is
 * matched by type alone.
 */
package com.evnorex.robi_airtel_super_app.ui;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepository;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.usecase.AccountSwitchUseCase;
import com.evnorex.robi_airtel_super_app.domain.usecase.LogoutUseCase;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import com.evnorex.robi_airtel_super_app.domain.usecase.RegistrationUseCase;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // The providers are kept rather than their values. Each LoginViewModel built then receives
  // whatever its bindings hand out at that time, scoped or fresh.
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  // CoroutineDispatcher carries no qualifier here, so this provider supplies whatever dispatcher
  // the graph binds to that bare type.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<AccountSwitchUseCase> accountSwitchUseCaseProvider;

  private final Provider<NotificationLocalRepository> notificationLocalRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<OkHttpCacheManager> cacheManagerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public LoginViewModel_Factory(Provider<MainRepository> mainRepositoryProvider, Provider<RegistrationUseCase> registrationUseCaseProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<AccountSwitchUseCase> accountSwitchUseCaseProvider, Provider<NotificationLocalRepository> notificationLocalRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<OkHttpCacheManager> cacheManagerProvider, Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.accountSwitchUseCaseProvider = accountSwitchUseCaseProvider;
    this.notificationLocalRepositoryProvider = notificationLocalRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // All ten get() calls happen before the constructor runs, so if any provider throws, no view
    // model is created. The calls follow the parameter list, so providers with side effects run in
    // that order.
    return newInstance(mainRepositoryProvider.get(), registrationUseCaseProvider.get(), ioDispatcherProvider.get(), preferenceStorageProvider.get(), networkMonitorProvider.get(), accountSwitchUseCaseProvider.get(), notificationLocalRepositoryProvider.get(), analyticsManagerProvider.get(), cacheManagerProvider.get(), logoutUseCaseProvider.get());
  }

  // Static counterpart of the constructor, taking the same ten providers in the same order.
  public static LoginViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider, Provider<RegistrationUseCase> registrationUseCaseProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<AccountSwitchUseCase> accountSwitchUseCaseProvider, Provider<NotificationLocalRepository> notificationLocalRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<OkHttpCacheManager> cacheManagerProvider, Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new LoginViewModel_Factory(mainRepositoryProvider, registrationUseCaseProvider, ioDispatcherProvider, preferenceStorageProvider, networkMonitorProvider, accountSwitchUseCaseProvider, notificationLocalRepositoryProvider, analyticsManagerProvider, cacheManagerProvider, logoutUseCaseProvider);
  }

  // Builds a view model from already resolved dependencies, skipping the providers. Each parameter
  // has a distinct type, so an order that does not match the LoginViewModel constructor fails to
  // compile.
  public static LoginViewModel newInstance(MainRepository mainRepository, RegistrationUseCase registrationUseCase, CoroutineDispatcher ioDispatcher, PreferenceStorage preferenceStorage, NetworkMonitor networkMonitor, AccountSwitchUseCase accountSwitchUseCase, NotificationLocalRepository notificationLocalRepository, AnalyticsManager analyticsManager, OkHttpCacheManager cacheManager, LogoutUseCase logoutUseCase) {
    return new LoginViewModel(mainRepository, registrationUseCase, ioDispatcher, preferenceStorage, networkMonitor, accountSwitchUseCase, notificationLocalRepository, analyticsManager, cacheManager, logoutUseCase);
  }
}
