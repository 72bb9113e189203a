/*
 * Assembles DefaultRepository from ten inputs: three API services, three other repositories
 * (settings, auth and dashboard), a cache manager, a coroutine scope, an IO dispatcher and
 * ProfileRepository. create() stores the ten providers, and get() resolves them in constructor
 * order before calling newInstance(). When AuthRepositoryImpl_Factory and
 * DashboardRepositoryImpl_Factory back the auth and dashboard providers, requesting this
 * repository builds those objects too, with fourteen and six inputs of their own.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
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
public final class DefaultRepository_Factory implements Factory<DefaultRepository> {
  // The first constructor argument; ProfileRepositoryImpl_Factory requests the same
  // ProfileApiService type.
  private final Provider<ProfileApiService> profileApiServiceProvider;

  private final Provider<CardsApiService> cardsApiServiceProvider;

  private final Provider<GeneralApiService> generalApiServiceProvider;

  // The fourth argument; the component's SettingsRepository binding decides which implementation
  // arrives.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // An AuthRepository, which AuthRepositoryImpl_Factory can build from fourteen inputs, so
  // resolving this provider can construct a large object graph.
  private final Provider<AuthRepository> authRepositoryProvider;

  // Requested through the DashboardRepository interface type, not DashboardRepositoryImpl.
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<OkHttpCacheManager> cacheManagerProvider;

  // A CoroutineScope passed as the eighth argument, separate from the dispatcher that follows it.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // ProfileRepository is also an input of AuthRepositoryImpl, so with a single-instance binding
  // both repositories receive the same profile repository.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DefaultRepository_Factory(Provider<ProfileApiService> profileApiServiceProvider, Provider<CardsApiService> cardsApiServiceProvider, Provider<GeneralApiService> generalApiServiceProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<DashboardRepository> dashboardRepositoryProvider, Provider<OkHttpCacheManager> cacheManagerProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileApiServiceProvider = profileApiServiceProvider;
    this.cardsApiServiceProvider = cardsApiServiceProvider;
    this.generalApiServiceProvider = generalApiServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DefaultRepository get() {
    // Resolves all ten providers left to right, from the profile API service to ProfileRepository;
    // a failure in one stops the rest, and each successful call yields a new DefaultRepository.
    return newInstance(profileApiServiceProvider.get(), cardsApiServiceProvider.get(), generalApiServiceProvider.get(), settingsRepositoryProvider.get(), authRepositoryProvider.get(), dashboardRepositoryProvider.get(), cacheManagerProvider.get(), coroutineScopeProvider.get(), ioDispatcherProvider.get(), profileRepositoryProvider.get());
  }

  // Only captures the providers; no repository in the chain is built until get() runs.
  public static DefaultRepository_Factory create(Provider<ProfileApiService> profileApiServiceProvider, Provider<CardsApiService> cardsApiServiceProvider, Provider<GeneralApiService> generalApiServiceProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<DashboardRepository> dashboardRepositoryProvider, Provider<OkHttpCacheManager> cacheManagerProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new DefaultRepository_Factory(profileApiServiceProvider, cardsApiServiceProvider, generalApiServiceProvider, settingsRepositoryProvider, authRepositoryProvider, dashboardRepositoryProvider, cacheManagerProvider, coroutineScopeProvider, ioDispatcherProvider, profileRepositoryProvider);
  }

  // Argument order mirrors the ten-parameter DefaultRepository constructor.
  public static DefaultRepository newInstance(ProfileApiService profileApiService, CardsApiService cardsApiService, GeneralApiService generalApiService, SettingsRepository settingsRepository, AuthRepository authRepository, DashboardRepository dashboardRepository, OkHttpCacheManager cacheManager, CoroutineScope coroutineScope, CoroutineDispatcher ioDispatcher, ProfileRepository profileRepository) {
    return new DefaultRepository(profileApiService, cardsApiService, generalApiService, settingsRepository, authRepository, dashboardRepository, cacheManager, coroutineScope, ioDispatcher, profileRepository);
  }
}
