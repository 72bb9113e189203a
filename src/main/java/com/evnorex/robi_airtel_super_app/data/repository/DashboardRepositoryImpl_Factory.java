/*
 * Assembles DashboardRepositoryImpl from three API services (cards, package and general), an IO
 * dispatcher, PreferenceStorage and AuthUtils. create() stores the six providers, and each get()
 * resolves them in constructor order and hands them to newInstance(), which calls the constructor.
 * DefaultRepository_Factory takes a DashboardRepository provider, so when that provider is backed
 * by this factory, building the default repository first builds a dashboard repository.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class DashboardRepositoryImpl_Factory implements Factory<DashboardRepositoryImpl> {
  // The Axentec, default and loyalty repository factories also request this CardsApiService type.
  private final Provider<CardsApiService> cardsApiServiceProvider;

  // PackageApiServices, plural, is the same type that the easy-plan, family and package repository
  // factories request.
  private final Provider<PackageApiServices> packageApiServicesProvider;

  // DefaultRepository_Factory requests the same GeneralApiService type.
  private final Provider<GeneralApiService> generalApiServiceProvider;

  // The dispatcher is the fourth argument, after the three services; its position differs between
  // repository factories, so the newInstance() order must be checked for each class.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  public DashboardRepositoryImpl_Factory(Provider<CardsApiService> cardsApiServiceProvider, Provider<PackageApiServices> packageApiServicesProvider, Provider<GeneralApiService> generalApiServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AuthUtils> authUtilsProvider) {
    this.cardsApiServiceProvider = cardsApiServiceProvider;
    this.packageApiServicesProvider = packageApiServicesProvider;
    this.generalApiServiceProvider = generalApiServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Resolves the cards, package and general services, then the dispatcher, storage and
    // AuthUtils, left to right; each call produces a new repository.
    return newInstance(cardsApiServiceProvider.get(), packageApiServicesProvider.get(), generalApiServiceProvider.get(), ioDispatcherProvider.get(), preferenceStorageProvider.get(), authUtilsProvider.get());
  }

  public static DashboardRepositoryImpl_Factory create(Provider<CardsApiService> cardsApiServiceProvider, Provider<PackageApiServices> packageApiServicesProvider, Provider<GeneralApiService> generalApiServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AuthUtils> authUtilsProvider) {
    return new DashboardRepositoryImpl_Factory(cardsApiServiceProvider, packageApiServicesProvider, generalApiServiceProvider, ioDispatcherProvider, preferenceStorageProvider, authUtilsProvider);
  }

  // Plain constructor call that takes the same six arguments in the same order.
  public static DashboardRepositoryImpl newInstance(CardsApiService cardsApiService, PackageApiServices packageApiServices, GeneralApiService generalApiService, CoroutineDispatcher ioDispatcher, PreferenceStorage preferenceStorage, AuthUtils authUtils) {
    return new DashboardRepositoryImpl(cardsApiService, packageApiServices, generalApiService, ioDispatcher, preferenceStorage, authUtils);
  }
}
